/*
 * Lays out a single floating action button at the bottom end of a frame and works out its closed
 * and opened colours from the theme. The three Property objects let an animator read and write the
 * FAB's background tint, its icon tint and a drawable's level, so callers can animate between the
 * colour pairs that the getters return. instanceState, colorAnimator and toggleListener are public
 * fields for the calling code to set and use.
 */
package com.mengniu.files.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ToggleListener;

/**
 * The file list's speed-dial button: a main FAB whose colours and icon level follow the open state.
 */
public class ThemedSpeedDialView extends FrameLayout {
    /** The main FAB's background tint. */
    public static final Property<FloatingActionButton, Integer> MAIN_FAB_BACKGROUND_COLOR =
            new Property<FloatingActionButton, Integer>(Integer.class, "mainFabBackgroundColor") {
                @Override
                public Integer get(FloatingActionButton fab) {
                    ColorStateList tint = fab.getBackgroundTintList();
                    // With no tint set, this reads as transparent rather than failing on a null
                    // list.
                    return tint != null ? tint.getDefaultColor() : Color.TRANSPARENT;
                }

                @Override
                public void set(FloatingActionButton fab, Integer color) {
                    // valueOf makes a list holding the one colour for every state, so pressed or
                    // disabled states get no colour of their own.
                    fab.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            };

    /** The main FAB's icon tint. */
    public static final Property<FloatingActionButton, Integer> MAIN_FAB_ICON_COLOR =
            new Property<FloatingActionButton, Integer>(Integer.class, "mainFabIconColor") {
                @Override
                public Integer get(FloatingActionButton fab) {
                    ColorStateList tint = fab.getImageTintList();
                    return tint != null ? tint.getDefaultColor() : Color.TRANSPARENT;
                }

                @Override
                public void set(FloatingActionButton fab, Integer color) {
                    fab.setImageTintList(ColorStateList.valueOf(color));
                }
            };

    /** A drawable's level (0 closed, 10000 open). */
    public static final Property<Drawable, Integer> DRAWABLE_LEVEL =
            new Property<Drawable, Integer>(Integer.class, "level") {
                @Override
                public Integer get(Drawable drawable) {
                    return drawable.getLevel();
                }

                @Override
                public void set(Drawable drawable, Integer level) {
                    // Drawables whose look depends on level, such as level-list or clip drawables,
                    // change with it; other drawables ignore it.
                    drawable.setLevel(level);
                }
            };

    /** The open state that the view saves. */
    public static final class InstanceState {
        public boolean isOpen;
    }

    public final InstanceState instanceState = new InstanceState();
    /** The running colour animation, cancelled by the next one. */
    public Animator colorAnimator;
    /** The listener that the open/close changes are handed on to. */
    public ToggleListener toggleListener;

    private final FloatingActionButton mainFab;
    private final int closedBackgroundColor;
    private final int openedBackgroundColor;
    private final int closedIconColor;
    private final int openedIconColor;

    public ThemedSpeedDialView(Context context) {
        this(context, null);
    }

    public ThemedSpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute order fixes the indexes read below: 0 is colorAccent and 1 is
        // colorBackground.
        TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.colorAccent,
                android.R.attr.colorBackground });
        // Dark grey and white are used only when the theme lacks the attribute.
        closedBackgroundColor = a.getColor(0, Color.DKGRAY);
        openedBackgroundColor = a.getColor(1, Color.WHITE);
        // The TypedArray must be recycled once it has been read.
        a.recycle();
        // The icon colours are the background colours swapped, so the icon always contrasts with
        // its background: when closed, the background is the accent and the icon is the background
        // colour, and when open it is the reverse.
        closedIconColor = openedBackgroundColor;
        openedIconColor = closedBackgroundColor;
        mainFab = new FloatingActionButton(context);
        // WRAP_CONTENT with BOTTOM | END pins the FAB to the bottom corner on the end side, which
        // follows the layout direction.
        addView(mainFab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public FloatingActionButton getMainFab() {
        return mainFab;
    }

    public int getMainFabClosedBackgroundColor() {
        return closedBackgroundColor;
    }

    public int getMainFabOpenedBackgroundColor() {
        return openedBackgroundColor;
    }

    public int getMainFabClosedIconColor() {
        return closedIconColor;
    }

    public int getMainFabOpenedIconColor() {
        return openedIconColor;
    }
}
