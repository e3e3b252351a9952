/*
 * Hosts the text-editor navigation graph. It reads "category" and "isEdit" from the launch extras
 * and passes both to the graph's start destination as arguments. The graph is attached only after
 * PlacementConfigHandler's ad callback fires. The running activity is published through a static
 * field for other code to reach. That field is set in onCreate and cleared in onDestroy.
 */
package com.example.texteditor;

import android.os.Bundle;

import com.dramevex.allwishes3dGif.R;
import com.sm.newadlib.handlers.PlacementConfigHandler;
import com.sm.newadlib.listeners.AdListener;

import kotlin.Pair;

public final class TextEditorMainActivity extends BaseActivity {

    public static TextEditorMainActivity instance;

    /**
     * Throws UninitializedPropertyAccessException, rather than returning null, when called before
     * onCreate or after onDestroy.
     */
    public static final TextEditorMainActivity getInstance() {
        TextEditorMainActivity result = instance;
        if (result != null) {
            return result;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
    }

    public String category="GoodMorning";
    public boolean isEdit=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

            System.out.println("Open Quotes 2");
            Bundle extras = getIntent().getExtras();
            if(extras!=null) {
                // String.valueOf turns a missing "category" into the four-letter string "null",
                // not a null reference, so the default "GoodMorning" is lost whenever extras exist
                // without this key.
                category = String.valueOf(extras.getString("category"));
                 // getBoolean defaults to false, so extras without "isEdit" turn editing off even
                 // though the field starts as true.
                 isEdit = extras.getBoolean("isEdit");
            }


        setContentView(R.layout.texteditor_main_activity);
        System.out.println("Open Quotes 3 category "+category);
        // Built before the ad is shown, so the callback sends the values read above even if the
        // fields change later.
        Bundle args = androidx.core.os.BundleKt.bundleOf(new Pair("category", category) ,new Pair("isEdit", isEdit));

        // the navigation graph is set up once the ad flow reports back
        PlacementConfigHandler.showAd(this, new AdListener() {
            @Override
            public void onComplete(boolean success, String adNetwork) {
                // The success flag and network name are ignored; the graph is set either way, and
                // no destination appears until the callback runs.
                androidx.navigation.Navigation.findNavController(TextEditorMainActivity.this, R.id.nav_host_fragment_content_main)
                        .setGraph( R.xml.nav_graph_texteditor,args);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // A destroyed activity is not kept reachable through the static field.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
