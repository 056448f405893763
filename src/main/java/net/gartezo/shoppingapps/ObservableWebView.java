/*
 * A WebView that reports each scroll position change to one optional listener, passing only the
 * new horizontal and vertical offsets. Its three constructors mirror WebView's, so it can be built
 * in code or inflated from XML.
 */
package net.gartezo.shoppingapps;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    private OnScrollChangeListener onScrollChangeListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs after the superclass has handled the scroll. When no listener is set, nothing
        // more happens.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(l, t);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public OnScrollChangeListener getOnScrollChangeListener()
    {
        return onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t);
    }
}
