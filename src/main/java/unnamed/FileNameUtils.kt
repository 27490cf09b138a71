package unnamed

import com.mengniu.files.provider.common.ByteString

object FileNameUtils {

    // 可能作为二级扩展名的压缩后缀，如 .tar.gz
    val compoundExtensions = listOf("bz", "bz2", "gz", "sit", "xz", "Z")

    /**
     * 从 [fileName] 中剥离（去除）文件扩展名。
     *
     * 规则说明：
     * 1. 找到最后一个 '.'，取其后的为主扩展名字符串（[extension]）。
     *    - 如果不存在 '.'，则视为无主扩展名（[extension] 为空字节串）。
     * 2. 如果存在主扩展名，并且它与 [compoundExtensions] 中的某项匹配，
     *    就尝试在去掉主扩展名后再寻找一个“二级扩展名”（在去掉主扩展后剩余串中继续找最后一个 '.'）。
     *    - 如果找到二级扩展（secondary），并且非空，就把 secondary + "." + extension 视为“有效扩展名”。
     * 3. 如果计算出来的有效扩展名非空，就从 fileName 末尾去掉这部分（包括点）并返回新的 ByteString。
     *    否则返回原始 fileName 引用。
     */
    fun stripExtension(fileName: ByteString): ByteString {
        // 找主扩展位置（最后一个 '.'）
        val dot = fileName.lastIndexOf('.'.code.toByte())

        // 如果没找到 '.'，使用空 ByteString（EMPTY）表示主扩展为空
        var extension = if (dot == -1) {
            ByteString.EMPTY
        } else {
            // A trailing dot gives an empty extension, so "name." is returned unchanged.
            fileName.substring(dot + 1, fileName.length)
        }

        // 将主扩展转成字符串，便于与 compoundExtensions 比较
        val extensionString = extension.toString()

        // 如果主扩展确实在 compoundExtensions 列表中，尝试寻找二级扩展
        if (compoundExtensions.isNotEmpty() && compoundExtensions.any { TextMatchers.matches(extensionString, it) }) {
            // 在去掉主扩展后寻找二级扩展的最后一个 '.'
            val secondaryExtension = fileName.dropLast(extension.length + 1).let { primaryStripped ->
                val lastDotInStripped = primaryStripped.lastIndexOf('.'.code.toByte())
                // With no second dot, as in "backup.gz", only ".gz" is removed, giving "backup".
                if (lastDotInStripped == -1) {
                    ByteString.EMPTY
                } else {
                    // 取二级扩展
                    primaryStripped.substring(lastDotInStripped + 1, primaryStripped.length)
                }
            }

            // 如果二级扩展非空，则构造 secondary + "." + primary 作为有效扩展
            if (secondaryExtension.isNotEmpty()) {
                // An empty secondary, as in "a..gz", is not combined, so only ".gz" is removed,
                // leaving "a.".
                val combinedBuilder = ByteStringBuilder()
                combinedBuilder.write(secondaryExtension)
                combinedBuilder.writeByte('.'.code.toByte())
                combinedBuilder.write(extension)
                extension = combinedBuilder.build()
            }
        }

        // 如果最终判断需要去除扩展（extension 非空），则从 fileName 末尾去掉 extension.length + 1 个字节
        // - +1 表示去掉主扩展前的那个 '.' 字节
        return if (extension.isNotEmpty()) {
            // Example: "archive.tar.gz" gives extension "tar.gz" (6 bytes); dropping 7 bytes with
            // the dot leaves "archive".
            fileName.dropLast(extension.length + 1)
        } else {
            fileName
        }
    }
}
