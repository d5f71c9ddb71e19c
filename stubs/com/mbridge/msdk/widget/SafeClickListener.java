// Stand-in for Mintegral's click listener base.
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onSafeClick(view);
    }

    protected abstract void onSafeClick(View view);
}
