/*
 * Supplies one tab object for the file properties dialog each time invoke() is called, as a
 * Function0. Every fragment case creates a fresh fragment and attaches an Args object built from
 * the dialog model's file. IntentHelper.putArgs stores it, keyed by the Kotlin class of that Args
 * type. The model is read inside invoke(), not when the factory is built, so each call uses the
 * file the model holds at that moment.
 */
package unnamed;

import com.mengniu.files.fileproperties.FilePropertiesDialogFragment;
import com.mengniu.files.fileproperties.apk.FilePropertiesApkTabFragment;
import com.mengniu.files.fileproperties.audio.FilePropertiesAudioTabFragment;
import com.mengniu.files.fileproperties.checksum.FilePropertiesChecksumTabFragment;
import com.mengniu.files.fileproperties.image.FilePropertiesImageTabFragment;
import com.mengniu.files.fileproperties.video.FilePropertiesVideoTabFragment;
import kotlin.jvm.functions.Function0;

/**
 * position picks what invoke() builds. 1 is image, 2 audio, 3 video, 4 APK and 5 checksum. 0
 * builds a nested factory, and any other value builds the fallback tab.
 */
public final class FilePropertiesTabFactory implements Function0 {
    public final int position;
    /**
     * Source of getModel().file for every case; it must hold a model by the time invoke() runs.
     */
    public final FilePropertiesDialogFragment dialogFragment;

    public FilePropertiesTabFactory(final FilePropertiesDialogFragment dialogFragment, final int position) {
        this.position = position;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.position) {
            default: {
                // Covers position 6 as well as any other unlisted value, including negatives.
                return new FilePropertiesFallbackTab(dialogFragment.getModel().file);
            }
            case 0: {
                // Returns a factory rather than a tab. For example, invoke() on position 0 gives a
                // factory with position 6, and calling invoke() on that one reaches the default
                // branch and yields a FilePropertiesFallbackTab.
                return new FilePropertiesTabFactory(dialogFragment, 6);
            }
            case 1: {
                final FilePropertiesImageTabFragment filePropertiesImageTabFragment = new FilePropertiesImageTabFragment();
                // The image tab is the only one that also receives the file's MIME type; the other
                // fragment tabs get just the path.
                IntentHelper.putArgs(filePropertiesImageTabFragment, new FilePropertiesImageTabFragment.Args(this.dialogFragment.getModel().file.path, this.dialogFragment.getModel().file.mimeType), KotlinClassRegistry.getKotlinClass(FilePropertiesImageTabFragment.Args.class));
                return filePropertiesImageTabFragment;
            }
            case 2: {
                final FilePropertiesAudioTabFragment filePropertiesAudioTabFragment = new FilePropertiesAudioTabFragment();
                // The audio, video, APK and checksum cases differ only in fragment and Args type,
                // all passing the file path alone.
                IntentHelper.putArgs(filePropertiesAudioTabFragment, new FilePropertiesAudioTabFragment.Args(this.dialogFragment.getModel().file.path), KotlinClassRegistry.getKotlinClass(FilePropertiesAudioTabFragment.Args.class));
                return filePropertiesAudioTabFragment;
            }
            case 3: {
                final FilePropertiesVideoTabFragment filePropertiesVideoTabFragment = new FilePropertiesVideoTabFragment();
                IntentHelper.putArgs(filePropertiesVideoTabFragment, new FilePropertiesVideoTabFragment.Args(this.dialogFragment.getModel().file.path), KotlinClassRegistry.getKotlinClass(FilePropertiesVideoTabFragment.Args.class));
                return filePropertiesVideoTabFragment;
            }
            case 4: {
                final FilePropertiesApkTabFragment filePropertiesApkTabFragment = new FilePropertiesApkTabFragment();
                IntentHelper.putArgs(filePropertiesApkTabFragment, new FilePropertiesApkTabFragment.Args(this.dialogFragment.getModel().file.path), KotlinClassRegistry.getKotlinClass(FilePropertiesApkTabFragment.Args.class));
                return filePropertiesApkTabFragment;
            }
            case 5: {
                final FilePropertiesChecksumTabFragment filePropertiesChecksumTabFragment = new FilePropertiesChecksumTabFragment();
                IntentHelper.putArgs(filePropertiesChecksumTabFragment, new FilePropertiesChecksumTabFragment.Args(this.dialogFragment.getModel().file.path), KotlinClassRegistry.getKotlinClass(FilePropertiesChecksumTabFragment.Args.class));
                return filePropertiesChecksumTabFragment;
            }
        }
    }
}
