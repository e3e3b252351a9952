/*
 * Hosts the frames navigation graph: it reads a category and an edit flag from the launching
 * intent, falling back to "GoodMorning" and true when there are no extras, and passes both to the
 * graph as its start arguments.
 */
package com.talvinex.frames;

import android.os.Bundle;

import com.dramevex.allwishes3dGif.R;

import kotlin.Pair;

public final class FramesMainActivity extends BaseActivity {
    /**
     * Reassigned on every onCreate, so it points at the most recently created activity;
     * FrameEditFragment uses it to reach the support fragment manager.
     */
    public static FramesMainActivity instance;
    public String category = "GoodMorning";
    public boolean edit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        System.out.println("Open Quotes 2");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When extras exist but lack a key, the category becomes the text "null" through
            // String.valueOf, and a missing "isEdit" reads as false.
            category = String.valueOf(extras.getString("category"));
            edit = extras.getBoolean("isEdit");
        }
        setContentView(R.layout.frames_main_activity);
        System.out.println("Open Quotes 3 category " + category);
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("category", category);
        pairs[1] = new Pair<>("isEdit", edit);
        Bundle args = androidx.core.os.BundleKt.bundleOf(pairs);
        // Attach the frames navigation graph to the host, passing the start arguments
        androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                .setGraph(R.xml.nav_graph_frames, args);
    }
}
