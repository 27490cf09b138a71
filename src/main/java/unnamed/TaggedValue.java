package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.math.BigInteger;

/**
 * Multi-purpose holder whose payload type depends on which method is called. The payload is a
 * MenuHolder for the menu callbacks, RSA key parameters for the block sizes and raw RSA, a
 * StringBuilder for appendValue, a direction algorithm for isRightToLeft, a CharBuffer for the
 * char writers, and a long[] for tag 4's toString. The single flag serves each role differently: a
 * re-entry guard, a first-item marker, an encrypt/decrypt switch or a fallback direction. A
 * payload of the wrong type fails with ClassCastException.
 */
public class TaggedValue implements ValueAppender, MenuPresenterCallback {
  /**
   * Only toString reads tag. Value 4 decodes the payload as a long[] and every other value uses
   * the default form.
   */
  public int                             tag;
  public Object                          payload;
  public boolean                         flag;

  /**
   * Payload constructor sets flag true, so the first appendValue writes no separator.
   */
  public TaggedValue  (int tag, Object payload) { this.tag = tag; this.payload = payload; flag = true;  }
  public TaggedValue  (int tag               )  { this.tag = tag;                         flag = false; }

  @Override
  public void onCloseMenu(MenuBuilder parentMenu, boolean allMenusAreClosing) {
    MenuHolder holder = (MenuHolder) this.payload;
    // Payload is cast before the guard, so even a re-entered call needs a MenuHolder. The flag is
    // raised while closing so that a nested close caused by hiding the overflow menu or by the
    // panel callback returns at once. It is lowered again at the end.
    if (this.flag) return;

    this.flag = true;
    ActionMenuView menuView = holder.decorToolbar.toolbar.menuView;
    if (menuView != null) {
      ActionItemHelper presenter = menuView.mPresenter;
      if (presenter != null) {
        presenter.hideOverflowMenu();
        PopupSource actionButtonPopup = presenter.actionButtonPopup;
        if (actionButtonPopup != null && actionButtonPopup.isShowing()) {
          actionButtonPopup.popup.dismiss();
        }
      }
    }
    holder.callback.onPanelClosed(108, parentMenu);

    this.flag = false;
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder subMenu) {
    MenuHolder holder = (MenuHolder) this.payload;
    holder.callback.onMenuOpened(108, subMenu);
    return true;
  }

  /**
   * isRightToLeft falls back to this flag when it finds no strong character or has no algorithm.
   */
  public boolean getIgnoreRestricted() { return flag; }

  // One byte less than the modulus length when the flag is set.
  public int getInputBlockSize() {
    RsaKeyParameters keyParameters = (RsaKeyParameters) this.payload;
    int modulusLen = keyParameters.modulus.bitLength();
    // Rounds bits up to whole bytes: a 1024-bit modulus gives (1024 + 7) / 8 = 128, and a 1025-bit
    // modulus gives 129. With the flag set, input is 127 bytes and output 128, which keeps every
    // input integer below the modulus.
    int byteLen = (modulusLen + 7) / 8;

    return flag ? byteLen - 1 : byteLen;
  }

  // One byte less than the modulus length when the flag is not set.
  public int getOutputBlockSize() {
    RsaKeyParameters keyParameters = (RsaKeyParameters) this.payload;
    int modulusLen = keyParameters.modulus.bitLength();
    int byteLen = (modulusLen + 7) / 8;

    return flag ? byteLen : byteLen - 1;
  }

  @Override
  public void appendValue(AppendedItem item, int ordinalValue) {
    StringBuilder builder = (StringBuilder) this.payload;
    // The flag marks the next item as the first. Starting with the flag set and appending 3 then 5
    // yields "3, 5".
    if (this.flag) {
      this.flag = false;
    }
    else {
      builder.append(", ");
    }
    builder.append(ordinalValue);
  }

  /*
   * Decides by the first strong directional character among the first index characters;
   * falls back to the flag when there is none.
   */
  public boolean isRightToLeft(CharSequence str, int index) {
    // Rejects null text, a negative index, or an index past the end of the text.
    if (str == null || index < 0 || str.length() - index < 0) {
      Assertions.invalidArgument();
      return false;
    }

    TextDirectionAlgorithm dirAlgorithm = (TextDirectionAlgorithm) this.payload;
    // Without an algorithm, no characters are scanned and the flag alone decides.
    if (dirAlgorithm == null) return this.getIgnoreRestricted();

    // 0: right-to-left, 1: left-to-right, 2: no strong character yet
    int context = 2;
    // The loop stops at the first strong character because it only continues while context is 2.
    // Weak characters such as digits fall to the default case and leave scanning open. For "1a",
    // '1' keeps context at 2, then 'a' sets 1, giving false.
    for (int i = 0; i < index && context == 2; i++) {
      byte directionality = Character.getDirectionality(str.charAt(i));
      TaggedValue defaultHeuristic = DirectionHeuristics.defaultHeuristic;
      switch (directionality) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          context = 1;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          context = 0;
          break;
        default:
          context = 2;
          break;
      }
    }

    // Maps context 0 to true, 1 to false, and 2 (nothing strong within index) to the flag.
    if (context != 0) {
      if (context != 1) {
        return getIgnoreRestricted();
      }
      return false;
    }
    return true;
  }

  public void resetFlag() {
    this.flag = false;
  }

  public void appendChar(char c) {
    CharBuffer destCharBuffer = (CharBuffer) this.payload;
    // Grows the buffer for one char before writing at position. The array is re-read afterwards
    // because growing may replace it.
    destCharBuffer.ensureCapacity(destCharBuffer.position, 1);
    ((char[]) destCharBuffer.array)[destCharBuffer.position++] = c;
  }

  public void appendQuoted(String str) {
    // Fails with NullPointerException on null before anything is written.
    str.getClass();

    CharBuffer destCharBuffer = (CharBuffer) this.payload;
    // Reserves room for the text plus two quotes. The fast path copies the text whole, then scans
    // the copy for any character needing escapes.
    destCharBuffer.ensureCapacity(destCharBuffer.position, str.length() + 2);
    char[] dest = (char[]) destCharBuffer.array;
    int destPos = destCharBuffer.position;
    dest[destPos++] = '"';
    int strLen = str.length();
    str.getChars(0, strLen, dest, destPos);
    int strStart = destPos;
    destPos += strLen;


    for (int i = strStart; i < destPos; i++) {
      char c = dest[i];
      // The first character whose table entry is nonzero switches to the slow path. That path
      // restarts from the same source index and overwrites the copied tail from there. Characters
      // at or beyond the table length are never escaped.
      if (c < EscapeTable.flags.length && EscapeTable.flags[c] != 0) {
        // Escape one by one.
        strLen = str.length();

        for (int srcIndex = i - strStart; srcIndex < strLen; srcIndex++) {
          // Reserves two chars per character because the backslash form writes two. dest is
          // reloaded after every growth because the array may have moved.
          destCharBuffer.ensureCapacity(i, 2);
          dest = (char[]) destCharBuffer.array;
          char srcChar = str.charAt(srcIndex);
          if (srcChar < EscapeTable.flags.length) {
            // Entry 0 copies the char, entry 1 writes the replacements string, and any other entry
            // writes a backslash followed by the entry itself as a char.
            byte escapeType = EscapeTable.flags[srcChar];
            if (escapeType == 0) {
              // non-escaping
              dest[i++] = srcChar;
            } else if (escapeType == 1) {
              // replaced by a string
              String replacement = EscapeTable.replacements[srcChar];
              replacement.getClass();
              destCharBuffer.ensureCapacity(i, replacement.length());
              dest = (char[]) destCharBuffer.array;
              replacement.getChars(0, replacement.length(), dest, i);
              i += replacement.length();
              destCharBuffer.position = i;
            } else {// backslash and escape character
              dest[i++] = '\\';
              dest[i++] = (char) escapeType;
              destCharBuffer.position = i;
            }

          } else {
            // Normal character
            dest[i++] = srcChar;
          }
        }

        // Close quote.
        destCharBuffer.ensureCapacity(i, 1);
        dest = (char[]) destCharBuffer.array;
        dest[i] = '"';
        destCharBuffer.position = i + 1;
        return;
      }
    }
    // no escaping needed, just close the quote
    dest[destPos] = '"';
    destCharBuffer.position = destPos + 1;
  }

  /**
   * Raw RSA operation, using the CRT parameters when a private key is available.
   *
   * @param input the input to use
   * @return the raw output of RSA, or null when the result fails the check
   */
  public BigInteger rsaDecrypt(BigInteger input) {
    RsaKeyParameters keyParameters = ((RsaKeyParameters) this.payload);
    if (keyParameters instanceof PrivateKeyParameters) {
      PrivateKeyParameters privKey = (PrivateKeyParameters) keyParameters;

      BigInteger e = privKey.publicExponent;

      // The CRT path runs for a private key when the public exponent is known or when the override
      // property is set. Otherwise control falls through to plain exponentiation.
      if (e != null || org.bouncycastle.util.Properties.isOverrideSet("org.bouncycastle.rsa.no_lenstra_check"))
      {
        BigInteger p = privKey.p;
        BigInteger q = privKey.q;
        BigInteger dP = privKey.dp;
        BigInteger dQ = privKey.dq;
        BigInteger qInv = privKey.qInv;

        BigInteger mP, mQ;

        // mp = (((input mod p) ^ dp)) mod p
        mP = (((input.remainder(p)).modPow(dP, p)));

        // mq = (((input mod q) ^ dq)) mod q
        mQ = (((input.remainder(q)).modPow(dQ, q)));

        // h = ((qInv * (mp - mq)) mod p
        BigInteger h = (mP.subtract(mQ)).multiply(qInv).mod(p);

        // output = mq + h * q

        BigInteger result = (mQ.add(h.multiply(q)));

        if (e != null)
        {
          // Re-encrypts the result and compares it with the input. In the example, 2^3 mod 15 = 8
          // matches. A mismatch is reported and null is returned. Without e, as in the override
          // case, nothing is checked.
          BigInteger check = result.modPow(e, privKey.modulus);

          if (!check.equals(input))
          {
            Checks.reportFault("RSA engine faulty decryption/signing detected");
            return null;
          }
        }

        return result;
      }
    }

    RsaKeyParameters keyParameters2 = ((RsaKeyParameters) this.payload);

    // Public keys, and private keys that skip the CRT path, use a single modPow with the key's
    // exponent.
    return input.modPow(keyParameters2.exponent, keyParameters2.modulus);
  }

  public void onOpen() { }

  public void onClose() { }

  @Override
  public String toString() {
    switch(tag) {
      case 4 :
      {
        // Decodes payload[1]: bits 56–61 give the leading number, bit 62 is first and bit 63 is
        // final. Example: 0x4300000000000000 gives "3 first: true, final: false".
        return (int) (((long[]) this.payload)[1] >>> 56 & 0x3f) + " first: "
          + (0 != (((long[]) this.payload)[1]                & 0x4000000000000000L))
          + ", final: "
          + (0 != (((long[]) this.payload)[1]                & 0x8000000000000000L));

      }
      default:
      {
        return super.toString();
      }
    }
  }

  public TaggedValue(Object payload, int tag, boolean flag) {
    this.tag = tag;
    this.payload = payload;
  }

  public TaggedValue(         TextDirectionAlgorithm alg,                                     boolean ignoreRestricted) {
    // Uses tag 5, then stores ignoreRestricted as the flag that isRightToLeft falls back to.
    this(alg, 5, false);
    this.flag = ignoreRestricted;
  }

  public TaggedValue(         BottomSheetBehavior behavior,                                    boolean flag) {
    // Tag 0 keeps toString on the default branch.
    this.tag = 0;
    this.payload = behavior;
    this.flag = flag;
  }
}
