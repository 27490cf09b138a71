/*
 * Wraps a platform View.AccessibilityDelegate and forwards most accessibility callbacks to it
 * unchanged. The one exception is performAccessibilityAction, which chains three handlers. It
 * first matches the action against ViewActionRecord entries stored in the host view's
 * R.id.tag_accessibility_actions tag. Next it asks the wrapped delegate. For the clickable-span
 * action, it finally resolves a weakly held span from the R.id.tag_accessibility_clickable_spans
 * tag.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import com.mengniu.files.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateWrapper {
    public final AccessibilityBridge bridge;
    public final View.AccessibilityDelegate compatDelegate;
    /**
     * Shared plain platform delegate used by the no-argument constructor, so all such wrappers
     * forward to one object with only framework default behaviour.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegate) {
        this.compatDelegate = delegate;
        this.bridge = new AccessibilityBridge(this);
    }

    public AccessibilityDelegateWrapper()
    {
        this(DEFAULT_DELEGATE);
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
        return this.compatDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    public NodeProviderHolder getAccessibilityNodeProvider(View host)
    {
        AccessibilityNodeProvider provider;
        NodeProviderHolder result = null;
        // A null provider from the wrapped delegate yields null; otherwise the provider is wrapped
        // in a NodeProviderHolder.
        if ((provider = this.compatDelegate.getAccessibilityNodeProvider(host)) != null) {
            result = new NodeProviderHolder(3, provider);
        }
        return result;
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
    {
        this.compatDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info)
    {
        // Hands the platform node info held in the wrapper's info field to the delegate, not the
        // wrapper itself.
        this.compatDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
        this.compatDelegate.onPopulateAccessibilityEvent(host, event);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event)
    {
        return this.compatDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    /**
     * Tries handlers in order and stops at the first that reports success: a matching
     * ViewActionRecord, then the wrapped delegate, then the clickable span named in args. For
     * example, if a record with this action id exists but its command returns false, the wrapped
     * delegate is still asked.
     */
    @SuppressWarnings("unchecked")
    public boolean performAccessibilityAction(View host, int action, Bundle args)
    {
        boolean result;
        boolean commandResult = false;
        // The tag is expected to hold a List of ViewActionRecord; a missing tag counts as an empty
        // list, so the loop does nothing.
        List<ViewActionRecord> actionList = (List<ViewActionRecord>) host.getTag(R.id.tag_accessibility_actions);
        if (actionList == null) {
            actionList = Collections.emptyList();
        }

        for (int i = 0, count = actionList.size(); i < count; i++)
        {
            ViewActionRecord record = actionList.get(i);
            // Only the first record with a matching id is considered; the break below ends the
            // search even if that record has no command.
            if (record.getId() == action)
            {
                Class<?> argType = record.argumentClass;
                ViewPredicate command = record.command;

                if (command != null)
                {
                    if (argType != null)
                    {
                        // The argument class can never be used as a command argument; the failure is only logged.
                        try
                        {
                            if (argType.getDeclaredConstructor().newInstance() == null) throw null;
                            throw new ClassCastException();
                        } catch (Exception e) {
                            String message = "Failed to execute command with argument class ViewCommandArgument: " + argType.getName();
                            Log.e("A11yActionCompat", message, e);
                        }
                    }
                    // Execute the command with no arguments.
                    commandResult = command.accepts(host);
                }
                break;
            }
        }

        result = commandResult;
        // The wrapped delegate is asked only when no record handled the action.
        if (!result) {
            result = this.compatDelegate.performAccessibilityAction(host, action, args);
        }

        // Span handling runs only if nothing else succeeded and the caller supplied arguments.
        if (!result && action == R.id.accessibility_action_clickable_span && args != null)
        {
            // A missing id gives -1, which finds nothing unless a span was stored under that key.
            int spanId = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray<WeakReference<ClickableSpan>> spanArray = (SparseArray<WeakReference<ClickableSpan>>) host.getTag(R.id.tag_accessibility_clickable_spans);
            if (spanArray != null)
            {
                WeakReference<ClickableSpan> spanRef = spanArray.get(spanId);
                if (spanRef != null)
                {
                    // The span is held weakly, so it may already be collected; in that case the
                    // action fails.
                    ClickableSpan span = spanRef.get();
                    if (span != null)
                    {
                        // The span is clicked only if it still appears among the ClickableSpans of
                        // the host's current accessibility text.
                        CharSequence text = host.createAccessibilityNodeInfo().getText();
                        ClickableSpan [] spans = null;
                        if (text instanceof Spanned) {
                            spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        }

                        if (spans != null)
                        {
                            for (int i = 0, itemCount = spans.length; i < itemCount; i++)
                            {
                                ClickableSpan candidate = spans[i];
                                // Matching uses equals on the stored span, and the first match
                                // wins.
                                if (span.equals(candidate)) {
                                    span.onClick(host);
                                    result = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public void sendAccessibilityEvent(View host, int eventType)
    {
        this.compatDelegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event)
    {
        this.compatDelegate.sendAccessibilityEventUnchecked(host, event);
    }
}
