/*
 * Forwards a drag from an action menu item or from the overflow button into that view's popup.
 * getPopup finds the popup through the view's chain of callbacks and helpers, onForwardingStarted
 * opens it, and onForwardingStopped closes it. The constructor that is chosen fixes kind for the
 * object's whole life.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

/**
 * Serves either an action menu item view (kind 0) or an overflow button (kind 1). Every override
 * branches on kind and casts view to match.
 */
public final class ActionMenuForwardingListener extends ForwardingListener {
    // 0: action menu item view, 1: overflow button
    public final int kind;
    public final View view;

    @Override
    public final MenuPopup getPopup() {
        int i = this.kind;
        // Null is returned whenever a link in the chain is missing.
        PopupHolder popupHolder = null;
        View view = this.view;
        switch (i) {
            case 0:
                PopupCallback popupCallback = ((ActionMenuItemView) view).mPopupCallback;
                if (popupCallback != null) {
                    // The callback is cast to ActionMenuPopupCallback, and its presenter's
                    // actionButtonPopup supplies the popup.
                    PopupSource popupSource = ((ActionMenuPopupCallback) popupCallback).presenter.actionButtonPopup;
                    if (popupSource != null) {
                        popupHolder = popupSource.getPopup();
                    }
                }
                return popupHolder;
            // Any kind other than 0 is handled as the overflow button.
            default:
                PopupSource popupSource2 = ((ActionItemWrapper) view).helper.overflowPopup;
                return popupSource2 != null ? popupSource2.getPopup() : popupHolder;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemInvoker itemInvoker = actionMenuItemView.mItemInvoker;
                // Forwarding starts only when the item was invoked and its popup is now showing;
                // otherwise the result is false.
                if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.mItemData)) {
                    MenuPopup popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                ((ActionItemWrapper) view).helper.showOverflowMenu();
                return true;
        }
    }

    @Override
    public boolean onForwardingStopped() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 1:
                ActionItemHelper actionItemHelper = ((ActionItemWrapper) view).helper;
                // While pendingOpen is set, the overflow menu is left alone and false is returned.
                if (actionItemHelper.pendingOpen != null) {
                    return false;
                }
                actionItemHelper.hideOverflowMenu();
                return true;
            default:
                // An action item view uses the base class's stop handling.
                return super.onForwardingStopped();
        }
    }

    public ActionMenuForwardingListener(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.kind = 0;
        this.view = actionMenuItemView;
    }

    /**
     * The first argument becomes view, and the second is what the base class wraps.
     */
    public ActionMenuForwardingListener(ActionItemWrapper actionItemWrapper, ActionItemWrapper wrapper) {
        // Taking a second view lets the base class watch one view while this class reads helper
        // from the first.
        super(wrapper);
        this.kind = 1;
        this.view = actionItemWrapper;
    }
}
