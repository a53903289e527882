/*
 * Hosts one fragment filling the window content. The slot id comes from the intent extra and is
 * passed on, and it is null when the extra is missing.
 */
package com.library.ads;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Full-screen content page of the slot in extra "SLOT_ID", opened from the entry view.
 */
public class FAdsKsVideoItemActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, FAdsKsVideo.show(this, getIntent().getStringExtra("SLOT_ID")))
                .commit();
    }
}
