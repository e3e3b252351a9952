/*
 * Builds the frame editing screen. onCreateView inflates the layout, resolves eleven child views
 * into a binding, loads the image named by the static storageReference into the cake image with a
 * raw animation as its thumbnail, and wires five buttons. The stickers button asks for the camera
 * permission through Dexter, download starts a coroutine job on the IO dispatcher, add text opens
 * a text input, choose image shows a bottom sheet on the activity's fragment manager, and share
 * saves the card view to a file and reports the outcome in a toast. Both static fields it reads,
 * storageReference here and FramesMainActivity.instance, are shared state set elsewhere.
 */
package com.talvinex.frames.frames;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.texteditor.domain.use_case.quoteDetailsUC.GetTextInput;
import com.example.texteditor.domain.use_case.quoteDetailsUC.SheetCallbacks;
import com.example.texteditor.presentation.text_detail.ImageSelectBottomsheetFragment;
import com.example.texteditor.presentation.text_detail.TextDetail;
import com.example.texteditor.util.FileSaver;
import com.google.firebase.storage.StorageReference;
import com.talvinex.frames.FramesMainActivity;
import com.talvinex.frames.databinding.FragmentFrameEditBinding;
import com.talvinex.frames.utils.StickerPermissionListener;
import com.talvinex.frames.utils.BaseFragment;
import com.karumi.dexter.Dexter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FrameEditFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance of this fragment; it is read once per onCreateView
     * as the Glide model, so assigning a new value afterwards does not change an image that is
     * already loading.
     */
    public static StorageReference storageReference;
    /**
     * Stays unassigned until onCreateView finds every child view; the click handlers reach the
     * card and buttons through it.
     */
    public FragmentFrameEditBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(com.dramevex.allwishes3dGif.R.layout.fragment_frame_edit, group, false);
        // missingId is set to each id just before that view is looked up, so when a lookup returns
        // null the nested checks fall through to the throw at the end with exactly that id. For
        // example, if addStickers and addText are found but bottom_sheet is not, missingId still
        // holds bottom_sheet and the exception names it.
        int missingId = com.dramevex.allwishes3dGif.R.id.addStickers;
        TextView addStickers = androidx.viewbinding.ViewBindings.findChildViewById(view, com.dramevex.allwishes3dGif.R.id.addStickers);
        if (addStickers != null) {
            missingId = com.dramevex.allwishes3dGif.R.id.addText;
            TextView addText = androidx.viewbinding.ViewBindings.findChildViewById(view, com.dramevex.allwishes3dGif.R.id.addText);
            if (addText != null) {
                missingId = com.dramevex.allwishes3dGif.R.id.bottom_sheet;
                NestedScrollView bottomSheet = androidx.viewbinding.ViewBindings.findChildViewById(view,
                        com.dramevex.allwishes3dGif.R.id.bottom_sheet);
                if (bottomSheet != null) {
                    missingId = com.dramevex.allwishes3dGif.R.id.btnShare;
                    TextView btnShare = androidx.viewbinding.ViewBindings.findChildViewById(view,
                            com.dramevex.allwishes3dGif.R.id.btnShare);
                    if (btnShare != null) {
                        missingId = com.dramevex.allwishes3dGif.R.id.cakeImageView;
                        ImageView cakeImageView = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                com.dramevex.allwishes3dGif.R.id.cakeImageView);
                        if (cakeImageView != null) {
                            missingId = com.dramevex.allwishes3dGif.R.id.card;
                            CardView card = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    com.dramevex.allwishes3dGif.R.id.card);
                            if (card != null) {
                                missingId = com.dramevex.allwishes3dGif.R.id.chooseImage;
                                TextView chooseImage = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        com.dramevex.allwishes3dGif.R.id.chooseImage);
                                if (chooseImage != null) {
                                    missingId = com.dramevex.allwishes3dGif.R.id.container;
                                    RelativeLayout container = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            com.dramevex.allwishes3dGif.R.id.container);
                                    if (container != null) {
                                        missingId = com.dramevex.allwishes3dGif.R.id.download;
                                        TextView download = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                com.dramevex.allwishes3dGif.R.id.download);
                                        if (download != null) {
                                            missingId = com.dramevex.allwishes3dGif.R.id.galleryImageView;
                                            ImageView galleryImageView = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    com.dramevex.allwishes3dGif.R.id.galleryImageView);
                                            if (galleryImageView != null) {
                                                missingId = com.dramevex.allwishes3dGif.R.id.rv;
                                                RecyclerView rv = androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        com.dramevex.allwishes3dGif.R.id.rv);
                                                if (rv != null) {
                                                    // The cast assumes the layout's root element is a
                                                    // CoordinatorLayout; any other root type would raise
                                                    // a ClassCastException here.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    // The binding is assigned only after all eleven
                                                    // views were found, so a failed lookup leaves binding
                                                    // unassigned for this view.
                                                    this.binding = new FragmentFrameEditBinding(root, addStickers,
                                                            addText, bottomSheet, btnShare, cakeImageView, card,
                                                            chooseImage, container, download, galleryImageView, rv);
                                                    // Lays the list out horizontally in normal order,
                                                    // first item at the start edge.
                                                    rv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
                                                    Context context = requireContext();
                                                    // Show the loading animation until the storage image arrives
                                                    Glide.with(context).load(storageReference)
                                                            .thumbnail(Glide.with(context)
                                                            .load(com.dramevex.allwishes3dGif.R.raw.load))
                                                            .into(binding.cakeImageView);
                                                    // Each tap builds a new StickerPermissionCallback
                                                    // bound to this fragment and wraps it in a
                                                    // StickerPermissionListener, which Dexter notifies
                                                    // with the outcome of the CAMERA check.
                                                    binding.addStickers.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            Context context = fragment.requireContext();
                                                            StickerPermissionCallback callback = new StickerPermissionCallback(fragment);
                                                            Dexter.withContext(context)
                                                                    .withPermission("android.permission.CAMERA")
                                                                    .withListener(new StickerPermissionListener(callback))
                                                                    .check();
                                                        }
                                                    });
                                                    // A new scope on the IO dispatcher is created on
                                                    // every tap, and DownloadFrameJob is given this
                                                    // fragment and null; it starts at once because of
                                                    // CoroutineStart.DEFAULT.
                                                    binding.download.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // Run the download on a background dispatcher
                                                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadFrameJob(FrameEditFragment.this, null));
                                                        }
                                                    });
                                                    // A fresh GetTextInput with a new TextDetail is made
                                                    // on each tap; whatever it produces is delivered to
                                                    // an AddTextCallback bound to this fragment.
                                                    binding.addText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            new GetTextInput(new TextDetail())
                                                                    .getText(fragment.requireContext(), new AddTextCallback(fragment));
                                                        }
                                                    });
                                                    binding.chooseImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            // Goes through the static activity instance, so it
                                                            // relies on FramesMainActivity.onCreate having run;
                                                            // the sheet is attached to the activity's fragment
                                                            // manager, not to this fragment's child manager.
                                                            FragmentManager supportFragmentManager = FramesMainActivity.instance.getSupportFragmentManager();
                                                            fragment.requireContext();
                                                            // The callback is wrapped in SheetCallbacks.Adapter
                                                            // before it is handed to the sheet, so the sheet
                                                            // reports back through that adapter.
                                                            ImageSelectCallback callback = new ImageSelectCallback(fragment);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("content_type", 1);
                                                            ImageSelectBottomsheetFragment sheet =
                                                                    ImageSelectBottomsheetFragment.newInstance(new SheetCallbacks.Adapter(callback));
                                                            // Arguments are set before show so the sheet already
                                                            // has "content_type" when it is added.
                                                            sheet.setArguments(bundle);
                                                            // Shown with an empty tag, so it cannot be looked up
                                                            // by a distinct tag later.
                                                            sheet.show(supportFragmentManager, "");
                                                        }
                                                    });
                                                    // Despite its name, this button saves the card view
                                                    // to a file rather than opening a share action; the
                                                    // toast text depends only on whether the save
                                                    // succeeds.
                                                    binding.btnShare.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            FileSaver fileSaver = new FileSaver();
                                                            Context context = fragment.requireContext();
                                                            // FileSaver.save returns a boolean: true shows the
                                                            // literal "File Saved", false shows the
                                                            // file_error_in_saving string resource, both as long
                                                            // toasts.
                                                            if (fileSaver.save(context, fragment.binding.card)) {
                                                                Toast.makeText(fragment.requireContext(), "File Saved", Toast.LENGTH_LONG).show();
                                                            } else {
                                                                Toast.makeText(fragment.requireContext(),
                                                                        fragment.getString(com.dramevex.allwishes3dGif.R.string.file_error_in_saving),
                                                                        Toast.LENGTH_LONG).show();
                                                            }
                                                        }
                                                    });
                                                    // rootView is the inflated view itself, cast to
                                                    // CoordinatorLayout, so the fragment shows the same
                                                    // tree the lookups searched.
                                                    return binding.rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A view required by the layout is missing
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached only when one of the eleven lookups fails; getResourceName turns missingId into
        // its full resource name so the message says which view the layout lacks.
        throw new NullPointerException(message);
    }
}
