// Stands in for androidx.viewpager2 ViewPager2's PageAwareAccessibilityProvider: the pager its page actions move.
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageAccessibilityProvider {
    public final ViewPager2 viewPager;

    public PageAccessibilityProvider(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
