/*
 * Builds a ColorStateList from selector XML. inflate advances the parser to the root tag and hands
 * it to parseSelector, which reads each direct item child's color, optional alpha multiplier,
 * optional L* target and state attributes. A color attribute that points at a non-color resource
 * is inflated recursively and its default color used. With an L* target the color is searched
 * again in ColorAppearance space at the same hue, then the multiplier scales its alpha byte.
 * Colors and state sets fill growable parallel arrays, trimmed to size at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.mengniu.files.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
   
   /**
    * Holds one TypedValue per thread, reused across items and recursive calls instead of
    * allocating one per lookup.
    */
   public static final ThreadLocal typedValueCache = new ThreadLocal<>();
   
   public static ColorStateList inflate( Resources resources , XmlResourceParser res , Resources.Theme theme ) throws IOException , XmlPullParserException {
      int type;
      final AttributeSet defAttr = Xml.asAttributeSet(res);
      while ( true ) {
         type = res.next();
         if ( type == XmlPullParser.START_TAG ) break;
         if ( type == XmlPullParser.END_DOCUMENT ) break;
      }
      // Comments and text before the root are skipped; a document with no element at all is
      // rejected.
      if ( type != XmlPullParser.START_TAG ) throw new XmlPullParserException("No start tag found");
      return parseSelector(resources , res , defAttr , theme);
   }
   
   public static ColorStateList parseSelector( Resources r , XmlPullParser parser , AttributeSet attrs , Resources.Theme theme ) throws IOException , XmlPullParserException {
      final String tag = parser.getName();
      if ( !tag.equals("selector") ) throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + tag);
      // Items must be direct children of the selector; the loop ends at the selector's own end
      // tag, where depth drops below this value.
      final int innerDepth = parser.getDepth() + 1;
      Object[] mStateSpecs = new int[20][];
      int[] mColors = new int[20];
      int listSize = 0;
      while (true) {
         final int type = parser.next();
         if (type == XmlPullParser.END_DOCUMENT) {
            break;
         }
         final int depth = parser.getDepth();
         if (depth < innerDepth && type == XmlPullParser.END_TAG) {
            break;
         }
         if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
            final int[] itemAttrs = StyleableAttrs.COLOR_STATE_LIST_ITEM;
            final TypedArray a;
            if (theme == null) {
               a = r.obtainAttributes(attrs, itemAttrs);
            } else {
               a = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }
            // Slot 0 holds the color; -1 means it is a literal rather than a resource reference.
            final int resourceId = a.getResourceId(0, -1);
            int argb;
            if (resourceId != -1) {
               final ThreadLocal cache = typedValueCache;
               TypedValue value = (TypedValue) cache.get();
               if (value == null) {
                  value = new TypedValue();
                  cache.set(value);
               }
               r.getValue(resourceId, value, true);
               final int valueType = value.type;
               // A referenced resource that is not a color int, such as another selector file, is
               // inflated recursively and only its default color is kept; any failure there falls
               // back to the attribute's plain color value.
               if (valueType < TypedValue.TYPE_FIRST_COLOR_INT || valueType > TypedValue.TYPE_LAST_COLOR_INT) {
                  XmlResourceParser xml = null;
                  try {
                     xml = r.getXml(resourceId);
                     argb = inflate(r, xml, theme).getDefaultColor();
                  } catch (Exception e) {
                     argb = a.getColor(0, Color.MAGENTA);
                  } finally {
                     if (xml != null) xml.close();
                  }
               } else {
                  argb = a.getColor(0, Color.MAGENTA);
               }
            } else {
               // A missing color yields magenta.
               argb = a.getColor(0, Color.MAGENTA);
            }
            float alphaMod;
            // The alpha multiplier comes from slot 1, otherwise slot 3, and defaults to 1 (no
            // change).
            if (a.hasValue(1)) {
               alphaMod = a.getFloat(1, 1.0f);
            } else if (a.hasValue(3)) {
               alphaMod = a.getFloat(3, 1.0f);
            } else {
               alphaMod = 1.0f;
            }
            float lStar;
            // Slot 2 is read only from API 31 onward, slot 4 otherwise; -1 marks no L* target.
            if (Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
               lStar = a.getFloat(2, -1.0f);
            } else {
               lStar = a.getFloat(4, -1.0f);
            }
            a.recycle();
            final int attributeCount = attrs.getAttributeCount();
            int[] stateSet = new int[attributeCount];
            int stateSetSize = 0;
            for (int i = 0; i < attributeCount; i++) {
               int stateResId = attrs.getAttributeNameResource(i);
               // Every attribute other than color, alpha and lStar is a state; a state set to
               // false is stored as its negated id, which ColorStateList reads as "state must be
               // absent".
               if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                     && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                  if (!attrs.getAttributeBooleanValue(i, false)) {
                     stateResId = -stateResId;
                  }
                  stateSet[stateSetSize] = stateResId;
                  stateSetSize++;
               }
            }
            stateSet = StateSet.trimStateSet(stateSet, stateSetSize);
            // Only values in 0..100 count as an L* target, so the -1 default disables the search.
            final boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
            if (alphaMod != 1.0f || hasLStar) {
               // Alpha is rounded and clamped, e.g. alpha 255 with multiplier 0.5 gives 255 * 0.5
               // + 0.5 = 128.
               final int alpha = MathUtil.clamp((int) (Color.alpha(argb) * alphaMod + 0.5f), 0, 255);
               adjustLStar: {
                  if (hasLStar) {
                     final ColorAppearance hct = ColorAppearance.fromColor(argb);
                     final float baseHue = hct.hue;
                     float highChroma = hct.chroma;
                     final ViewingConditionsSpec conditions = ViewingConditionsSpec.DEFAULT;
                     // Nearly grey colors (chroma below 1) and targets rounding to 0 or 100 skip
                     // the search and take argbFromLstar directly.
                     if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                        final float hue;
                        if (baseHue < 0.0f) {
                           hue = 0.0f;
                        } else {
                           hue = Math.min(360.0f, baseHue);
                        }
                        float lowChroma = 0.0f;
                        float midChroma = highChroma;
                        boolean isFirstLoop = true;
                        ColorAppearance answer = null;
                        // Binary search over chroma, and within it over tone, for a color with the requested L*
                        while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                           float bestLStarDelta = 1000.0f;
                           float high = 100.0f;
                           float low = 0.0f;
                           float bestDeltaE = 1000.0f;
                           ColorAppearance tentativeColor = null;
                           // Inner bisection over J from 0 to 100 until the bracket is at most
                           // 0.01 wide; each candidate is converted to ARGB and its actual L*
                           // measured.
                           while (Math.abs(low - high) > 0.01f) {
                              final float mid = (high - low) / 2.0f + low;
                              final int candidate = ColorAppearance.fromJch(mid, midChroma, hue).toArgb(ViewingConditionsSpec.DEFAULT);
                              final float rLinearized = PermissionUtil.linearized(Color.red(candidate));
                              final float gLinearized = PermissionUtil.linearized(Color.green(candidate));
                              final float bLinearized = PermissionUtil.linearized(Color.blue(candidate));
                              // Relative luminance Y is the second row of the sRGB-to-XYZ matrix
                              // applied to the linearized channels, scaled by 1/100 before the
                              // CIELAB formula.
                              final float[] yRow = PermissionUtil.SRGB_TO_XYZ[1];
                              final float xyzY = rLinearized * yRow[0];
                              final float xyzY2 = gLinearized * yRow[1] + xyzY;
                              final float y = (bLinearized * yRow[2] + xyzY2) / 100.0f;
                              final float lStarCandidate;
                              // CIELAB lightness: a linear segment below the 0.008856 threshold, a
                              // cube root above it.
                              if (y <= 0.008856452f) {
                                 lStarCandidate = y * 903.2963f;
                              } else {
                                 lStarCandidate = (float) Math.cbrt(y) * 116.0f - 16.0f;
                              }
                              final float abs = Math.abs(lStar - lStarCandidate);
                              // A candidate within 0.2 of the target L* is read back from ARGB and
                              // compared with the same J and chroma at the requested hue; it is
                              // kept only if that distance is at most 1.
                              if (abs < 0.2f) {
                                 final ColorAppearance hct2 = ColorAppearance.fromColor(candidate);
                                 final ColorAppearance target = ColorAppearance.fromJch(hct2.j, hct2.chroma, hue);
                                 final float dJ = hct2.jStar - target.jStar;
                                 final float dA = hct2.aStar - target.aStar;
                                 final float dB = hct2.bStar - target.bStar;
                                 // Distance is 1.41 * d^0.63, where d is the Euclidean distance
                                 // over jStar, aStar and bStar.
                                 final float dE = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)), 0.63) * 1.41);
                                 if (dE <= 1.0f) {
                                    bestDeltaE = dE;
                                    bestLStarDelta = abs;
                                    tentativeColor = hct2;
                                 }
                              }
                              // Stops early only on an exact match of both L* and distance.
                              if (bestLStarDelta == 0.0f && bestDeltaE == 0.0f) {
                                 break;
                              }
                              // Treats L* as rising with J: a candidate that is too dark moves the
                              // lower bound up.
                              if (lStarCandidate < lStar) {
                                 low = mid;
                              } else {
                                 high = mid;
                              }
                           }
                           if (isFirstLoop) {
                              if (tentativeColor != null) {
                                 argb = tentativeColor.toArgb(conditions);
                                 break adjustLStar;
                              }
                              // No match at full chroma, so bisection starts at half of it, e.g.
                              // chroma 40 gives midChroma 20.
                              midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                              isFirstLoop = false;
                           } else {
                              if (tentativeColor == null) {
                                 highChroma = midChroma;
                              } else {
                                 answer = tentativeColor;
                                 lowChroma = midChroma;
                              }
                              midChroma = (highChroma - lowChroma) / 2.0f + lowChroma;
                           }
                        }
                        // If no pass matched, the color falls back to argbFromLstar and the
                        // original chroma is dropped.
                        if (answer == null) {
                           argb = PermissionUtil.argbFromLstar(lStar);
                        } else {
                           argb = answer.toArgb(conditions);
                        }
                     } else {
                        argb = PermissionUtil.argbFromLstar(lStar);
                     }
                  }
               }
               // Keeps the RGB bits and replaces only the alpha byte, e.g. 0xFF112233 with alpha
               // 128 becomes 0x80112233.
               argb = 0xffffff & argb | alpha << 24;
            }
            final int newSize = listSize + 1;
            int capacity = 8;
            // Both arrays start at 20 entries; the 21st item grows each to listSize * 2 = 40 and
            // copies the existing entries over.
            if (newSize > mColors.length) {
               final int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
               System.arraycopy(mColors, 0, grownColors, 0, listSize);
               mColors = grownColors;
            }
            mColors[listSize] = argb;
            if (newSize > mStateSpecs.length) {
               // The new array keeps the int[] component type, so the later copy into int[][]
               // succeeds.
               final Class componentType = mStateSpecs.getClass().getComponentType();
               if (listSize > 4) {
                  capacity = listSize * 2;
               }
               final Object[] grownSpecs = (Object[]) Array.newInstance(componentType, capacity);
               System.arraycopy(mStateSpecs, 0, grownSpecs, 0, listSize);
               mStateSpecs = grownSpecs;
            }
            mStateSpecs[listSize] = stateSet;
            listSize = newSize;
         }
      }
      // Trims both arrays to the item count and keeps document order, since ColorStateList uses
      // the first state set that matches.
      final int[] clone = new int[listSize];
      final int[][] mStateSpecs2 = new int[listSize][];
      System.arraycopy(mColors, 0, clone, 0, listSize);
      System.arraycopy(mStateSpecs, 0, mStateSpecs2, 0, listSize);
      return new ColorStateList(mStateSpecs2 , clone);
   }
   
}
