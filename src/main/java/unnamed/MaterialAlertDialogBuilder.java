/*
 * The constructor turns the caller's context into a themed context and verifies the theme and its
 * attributes. It then reads the background insets and background colour from the alert dialog
 * style and builds a MaterialShapeDrawable, using the platform dialog corner radius where
 * available. create() builds the dialog through the superclass, then matches the drawable's
 * elevation to the decor view. It also installs the drawable, wrapped in an InsetDrawable, as the
 * window background, and adds a touch listener that receives the same insets. The button, message,
 * title and item setters write into the shared mP parameters, resolving resource ids against the
 * themed context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.LayoutDirection;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.mengniu.files.R;

/**
 * Dialog builder that applies the Material alert dialog theme overlay and draws the dialog's
 * window background as an inset shape.
 */
public final class MaterialAlertDialogBuilder extends DialogBuilder {
  /**
   * Pixel insets already mapped to left and right for the layout direction; the window background
   * and the touch listener share this one Rect.
   */
  public final Rect backgroundInsets;

  /**
   * Built once here and reused by every create() call, which updates its elevation each time.
   */
  public final MaterialShapeDrawable materialShapeDrawable;

  /**
   * <p>This will set an overlay if necessary and setup the window to be displayed with the
   * configured background insets.
   */
  public MaterialAlertDialogBuilder(Context context, int themeResId) {
    // Both helpers read materialAlertDialogTheme from the caller's original context, not from the
    // themed one.
    super(
        createThemedContext(context),
        resolveThemeResId(context, themeResId));

    // mP.mContext is the themed context passed to super, so all later attribute reads use the
    // overlay theme.
    Context materialDialogContext = mP.mContext;
    Resources.Theme theme = materialDialogContext.getTheme();

    // Verify the theme before reading the dialog attributes.
    int[] textAppearanceIndices = new int[0];
    ThemeChecks.checkTheme(
        materialDialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    int[] styleable = Styleables.MATERIAL_ALERT_DIALOG;
    ThemeChecks.checkAttributes(
        materialDialogContext, null, styleable, R.attr.alertDialogStyle,
        R.style.MaterialAlertDialog_MaterialComponents, textAppearanceIndices);

    // Background insets default to the dialog background inset dimensions.
    TypedArray materialDialogAttributes =
        materialDialogContext.obtainStyledAttributes(
            null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    // Each index is the attribute's position in styleable. When the attribute is unset, the
    // matching mtrl dimension resource supplies the value.
    int insetStart =
        materialDialogAttributes.getDimensionPixelSize(
            2, materialDialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
    int insetTop =
        materialDialogAttributes.getDimensionPixelSize(
            3, materialDialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
    int insetEnd =
        materialDialogAttributes.getDimensionPixelSize(
            1, materialDialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    int insetBottom =
        materialDialogAttributes.getDimensionPixelSize(
            0, materialDialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
    // The array must not be read after recycle, which is why it is obtained again below for the
    // colour.
    materialDialogAttributes.recycle();

    // Swap the horizontal insets for right-to-left layouts.
    int layoutDirection = materialDialogContext.getResources().getConfiguration().getLayoutDirection();
    // Example: in RTL with start 24 and end 16, left becomes 16 and right becomes 24. In LTR they
    // stay start and end.
    int insetLeft = layoutDirection == LayoutDirection.RTL ? insetEnd : insetStart;
    int insetRight = layoutDirection != LayoutDirection.RTL ? insetEnd : insetStart;

    // Cache the background insets.
    backgroundInsets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

    // Gather current values of various attributes required to create the shape behind the dialog.
    String canonicalName = MaterialAlertDialogBuilder.class.getCanonicalName();
    TypedValue colorSurfaceValue = ThemeAttributes.resolve(materialDialogContext, R.attr.colorSurface);
    // Without colorSurface in the theme, construction stops here; the throw null ends this path if
    // Errors.illegalArgument returns.
    if (colorSurfaceValue == null) {
      Errors.illegalArgument(
          "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
          new Object[] {canonicalName, materialDialogContext.getResources().getResourceName(R.attr.colorSurface)});
      throw null;
    }
    int colorSurfaceResourceId = colorSurfaceValue.resourceId;
    // A non-zero resourceId means the attribute points to a colour resource, resolved with
    // getColor. Otherwise data holds the colour inline.
    int colorSurface =
        colorSurfaceResourceId != 0
            ? materialDialogContext.getColor(colorSurfaceResourceId)
            : colorSurfaceValue.data;

    // Obtained afresh because the earlier TypedArray was recycled.
    materialDialogAttributes =
        materialDialogContext.obtainStyledAttributes(
            null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    // Falls back to colorSurface when the style leaves this attribute unset.
    int dialogBackgroundColor =
        materialDialogAttributes.getColor(4, colorSurface);
    materialDialogAttributes.recycle();

    // Render a generic shape that supports dynamic colors and shape adaption on devices that support
    // it.
    MaterialShapeDrawable shapeDrawable =
        new MaterialShapeDrawable(
            materialDialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    shapeDrawable.initializeElevationOverlay(materialDialogContext);
    shapeDrawable.setFillColor(ColorStateList.valueOf(dialogBackgroundColor));

    // android.R.attr.dialogCornerRadius exists only from API 28, so older devices keep the shape
    // from the style.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // If possible, ensure that the shape matches the rounded corners specified by the theme being
      // applied.
      TypedValue defaultDialogCornerSizeValue = new TypedValue();
      theme.resolveAttribute(
          android.R.attr.dialogCornerRadius,
          defaultDialogCornerSizeValue,
          true);
      float defaultDialogCornerSize =
          defaultDialogCornerSizeValue.getDimension(
              materialDialogContext.getResources().getDisplayMetrics());

      // Only a resolved, non-negative dimension overrides the corners; any other result leaves the
      // style's shape unchanged.
      if (defaultDialogCornerSizeValue.type == TypedValue.TYPE_DIMENSION
          && defaultDialogCornerSize >= 0) {
        // Starts from the drawable's current model so that only the corner sizes change.
        ShapeAppearanceBuilder appearanceModelBuilder =
            shapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
        appearanceModelBuilder.setAllCornerSizes(defaultDialogCornerSize);
        shapeDrawable.setShapeAppearanceModel(appearanceModelBuilder.build());
      }
    }

    this.materialShapeDrawable = shapeDrawable;
  }

  /**
   * Applies the alert dialog style through ThemeUtils first. If materialAlertDialogTheme resolves
   * to a non-zero id, it then wraps the result with that theme.
   */
  private static Context createThemedContext(Context context) {
    TypedValue value = ThemeAttributes.resolve(context, R.attr.materialAlertDialogTheme);
    int resId = value == null ? 0 : value.data;
    Context themedContext =
        ThemeUtils.createContext(
            context,
            null,
            R.attr.alertDialogStyle,
            R.style.MaterialAlertDialog_MaterialComponents);
    if (resId != 0) {
      themedContext = new ThemedContextWrapper(themedContext, resId);
    }
    return themedContext;
  }

  /**
   * A caller id of 0 means "use materialAlertDialogTheme". If that attribute is unresolved, 0 is
   * returned again.
   */
  private static int resolveThemeResId(Context context, int themeResId) {
    if (themeResId == 0) {
      TypedValue value = ThemeAttributes.resolve(context, R.attr.materialAlertDialogTheme);
      themeResId = value == null ? 0 : value.data;
      return themeResId;
    }
    return themeResId;
  }

  @Override
  public final BuiltAlertDialog create() {
    // Create the dialog with standard customizations.
    BuiltAlertDialog dialog = super.create();

    // Get this dialog's window.
    Window window = dialog.getWindow();
    View decorView = window.getDecorView();

    // Match the background's elevation to the window's.
    MaterialShapeDrawable backgroundDrawable = materialShapeDrawable;
    // Keeps the shape's elevation overlay in step with the window's elevation on each create().
    if (backgroundDrawable != null) {
      backgroundDrawable.setElevation(decorView.getElevation());
    }

    // Apply the background insets to the window containing this dialog.
    window.setBackgroundDrawable(new InsetDrawable(backgroundDrawable,
        backgroundInsets.left,
        backgroundInsets.top,
        backgroundInsets.right,
        backgroundInsets.bottom));

    // Handle touches on the window with respect to the background insets.
    decorView.setOnTouchListener(new DialogTouchListener(dialog, backgroundInsets));

    return dialog;
  }

  /**
   * Stores the text and listener directly in mP; a later call replaces both.
   */
  public final void setNegativeButton(
      int textId, DialogInterface.OnClickListener listener) {
    mP.mNegativeButtonText = mP.mContext.getText(textId);
    mP.mNegativeButtonListener = listener;
  }

  /**
   * Both setPositiveButton overloads only forward to the superclass.
   */
  @Override
  public final void setPositiveButton(
      int textId, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(textId, listener);
  }

  @Override
  public final void setPositiveButton(
      CharSequence text, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(text, listener);
  }

  /** Sets the button through the superclass. */
  public final void applyPositiveButton(
      int textId, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(textId, listener);
  }

  /** Sets the button through the superclass. */
  public final void applyPositiveButton(
      CharSequence text, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(text, listener);
  }

  /**
   * Like the negative button, each neutral setter overwrites both fields in mP.
   */
  public final void setNeutralButton(
      int textId, DialogInterface.OnClickListener listener) {
    mP.mNeutralButtonText = mP.mContext.getText(textId);
    mP.mNeutralButtonListener = listener;
  }

  public final void setNeutralButton(
      CharSequence text, DialogInterface.OnClickListener listener) {
    mP.mNeutralButtonText = text;
    mP.mNeutralButtonListener = listener;
  }

  /**
   * Text is resolved from the themed context at call time.
   */
  public final void setMessage(int messageId) {
    mP.mMessage = mP.mContext.getText(messageId);
  }

  public final void setTitle(int titleId) {
    mP.mTitle = mP.mContext.getText(titleId);
  }

  /**
   * Replaces any earlier items and click listener.
   */
  public final void setItems(
      CharSequence[] items, DialogInterface.OnClickListener listener) {
    mP.mItems = items;
    mP.mOnClickListener = listener;
  }
}
