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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.texteditor.domain.use_case.quoteDetailsUC.GetMobileNumber;
import com.example.texteditor.domain.use_case.quoteDetailsUC.SheetCallbacks;
import com.example.texteditor.presentation.text_detail.ImageSelectBottomsheetFragment;
import com.example.texteditor.presentation.text_detail.ZodiacPlusDailyPlannerCurrentDate;
import com.example.texteditor.util.FileSaver;
import com.google.firebase.storage.StorageReference;
import com.talvinex.frames.FramesMainActivity;
import com.talvinex.frames.databinding.FragmentFrameEditBinding;
import com.talvinex.frames.utils.PermisOnPermissionListener;
import com.karumi.dexter.Dexter;

import kotlinx.coroutines.h0;

/**
 * Edit screen for one frame: it shows the image at storageReference inside a card and wires the
 * buttons for stickers, text, gallery image, download and save.
 */
public final class FrameEditFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; it must be assigned before onCreateView runs, because
     * the image load reads it there.
     */
    public static StorageReference storageReference;
    public FragmentFrameEditBinding b;

    @Override
    public void I(Bundle bundle) {
        super.I(bundle);
        Bundle arguments = this.h_3;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        androidx.activity.i.g(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(com.dramevex.allwishes3dGif.R.layout.fragment_frame_edit, group, false);
        // Always holds the id currently being looked up, so the exception names exactly the first
        // missing view; each successful lookup moves it to the next id.
        int missingId = com.dramevex.allwishes3dGif.R.id.addStickers;
        TextView addStickers = (TextView) androidx.lifecycle.p.b(view, com.dramevex.allwishes3dGif.R.id.addStickers);
        if (addStickers != null) {
            missingId = com.dramevex.allwishes3dGif.R.id.addText;
            TextView addText = (TextView) androidx.lifecycle.p.b(view, com.dramevex.allwishes3dGif.R.id.addText);
            if (addText != null) {
                missingId = com.dramevex.allwishes3dGif.R.id.bottom_sheet;
                NestedScrollView bottomSheet = (NestedScrollView) androidx.lifecycle.p.b(view,
                        com.dramevex.allwishes3dGif.R.id.bottom_sheet);
                if (bottomSheet != null) {
                    missingId = com.dramevex.allwishes3dGif.R.id.btnShare;
                    TextView btnShare = (TextView) androidx.lifecycle.p.b(view,
                            com.dramevex.allwishes3dGif.R.id.btnShare);
                    if (btnShare != null) {
                        missingId = com.dramevex.allwishes3dGif.R.id.cakeImageView;
                        ImageView cakeImageView = (ImageView) androidx.lifecycle.p.b(view,
                                com.dramevex.allwishes3dGif.R.id.cakeImageView);
                        if (cakeImageView != null) {
                            missingId = com.dramevex.allwishes3dGif.R.id.card;
                            CardView card = (CardView) androidx.lifecycle.p.b(view,
                                    com.dramevex.allwishes3dGif.R.id.card);
                            if (card != null) {
                                missingId = com.dramevex.allwishes3dGif.R.id.chooseImage;
                                TextView chooseImage = (TextView) androidx.lifecycle.p.b(view,
                                        com.dramevex.allwishes3dGif.R.id.chooseImage);
                                if (chooseImage != null) {
                                    missingId = com.karumi.dexter.R.id.container;
                                    RelativeLayout container = (RelativeLayout) androidx.lifecycle.p.b(view,
                                            com.karumi.dexter.R.id.container);
                                    if (container != null) {
                                        missingId = com.dramevex.allwishes3dGif.R.id.download;
                                        TextView download = (TextView) androidx.lifecycle.p.b(view,
                                                com.dramevex.allwishes3dGif.R.id.download);
                                        if (download != null) {
                                            missingId = com.dramevex.allwishes3dGif.R.id.galleryImageView;
                                            ImageView galleryImageView = (ImageView) androidx.lifecycle.p.b(view,
                                                    com.dramevex.allwishes3dGif.R.id.galleryImageView);
                                            if (galleryImageView != null) {
                                                missingId = com.dramevex.allwishes3dGif.R.id.rv;
                                                RecyclerView rv = (RecyclerView) androidx.lifecycle.p.b(view,
                                                        com.dramevex.allwishes3dGif.R.id.rv);
                                                if (rv != null) {
                                                    // The root cast assumes the layout's top view is a
                                                    // CoordinatorLayout; any other root type throws
                                                    // ClassCastException here.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    // The binding is assigned only after all eleven
                                                    // views were found, so a failed lookup leaves b
                                                    // unassigned for this view.
                                                    this.b = new FragmentFrameEditBinding(root, addStickers,
                                                            addText, bottomSheet, btnShare, cakeImageView, card,
                                                            chooseImage, container, download, galleryImageView, rv);
                                                    c0();
                                                    rv.setLayoutManager(new LinearLayoutManager(0, false));
                                                    Context context = c0();
                                                    // Show the loading animation until the storage image arrives
                                                    Glide.with(context).load(storageReference)
                                                            .V(Glide.with(context)
                                                            .load(com.dramevex.allwishes3dGif.R.raw.load))
                                                            .into(b.cakeImageView);
                                                    // The camera permission is asked for first; Dexter's
                                                    // check is asynchronous, so this click returns
                                                    // before the user answers and
                                                    // StickerPermissionCallback gets the result.
                                                    b.addStickers.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            Context context = fragment.c0();
                                                            StickerPermissionCallback callback = new StickerPermissionCallback(fragment);
                                                            Dexter.withContext(context)
                                                                    .withPermission("android.permission.CAMERA")
                                                                    .withListener(new PermisOnPermissionListener(callback))
                                                                    .check();
                                                        }
                                                    });
                                                    b.download.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            // Run the download on a background dispatcher
                                                            androidx.appcompat.b.i(androidx.constraintlayout.core.widgets.i.a(h0.b_3),
                                                                    null, 0, new DownloadFrameJob(fragment, null), 3, null);
                                                        }
                                                    });
                                                    b.addText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            ZodiacPlusDailyPlannerCurrentDate textDetail = new ZodiacPlusDailyPlannerCurrentDate();
                                                            new GetMobileNumber(textDetail)
                                                                    .getText(fragment.c0(), new PlanerEditFragment(fragment));
                                                        }
                                                    });
                                                    b.chooseImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            // Relies on FramesMainActivity.onCreate having run;
                                                            // if instance is null, getSupportFragmentManager
                                                            // throws NullPointerException. The sheet goes to
                                                            // that activity's manager, not to this fragment's
                                                            // own host.
                                                            FragmentActivity activity = FramesMainActivity.instance;
                                                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                                            fragment.c0();
                                                            ImageSelectCallback callback = new ImageSelectCallback(fragment);
                                                            Bundle bundle = new Bundle();
                                                            // The bundle is passed to the sheet separately from
                                                            // the callbacks given to newInstance, so both
                                                            // content_type and the callback reach it.
                                                            bundle.putInt("content_type", 1);
                                                            ImageSelectBottomsheetFragment sheet =
                                                                    ImageSelectBottomsheetFragment.newInstance(new SheetCallbacks.Adapter(callback));
                                                            sheet.f0(bundle);
                                                            sheet.m0(supportFragmentManager, "");
                                                        }
                                                    });
                                                    b.btnShare.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            FrameEditFragment fragment = FrameEditFragment.this;
                                                            FileSaver fileSaver = new FileSaver();
                                                            Context context = fragment.c0();
                                                            // Only the card view is saved, not the whole screen;
                                                            // the boolean result decides which of the two toasts
                                                            // is shown.
                                                            if (fileSaver.save(context, fragment.b.card)) {
                                                                // A duration of 1 is Toast.LENGTH_LONG.
                                                                Toast.makeText(fragment.c0(), "File Saved", 1).show();
                                                            } else {
                                                                Toast.makeText(fragment.c0(),
                                                                        fragment.x(com.dramevex.allwishes3dGif.R.string.file_error_in_saving),
                                                                        1).show();
                                                            }
                                                        }
                                                    });
                                                    return b.rootView;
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
        // getResourceName gives the full resource name, so a missing rv reads like "Missing
        // required view with ID: <package>:id/rv".
        throw new NullPointerException(message);
    }
}
