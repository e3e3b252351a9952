package com.example.texteditor.presentation.text_list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.media2.exoplayer.external.l;
import androidx.media2.exoplayer.external.m;
import androidx.navigation.w;

import com.example.texteditor.domain.use_case.quoteListUC.QuoteListUseCases;
import com.example.texteditor.util.FileSaver;
import com.example.texteditor.util.ImageSharer;
import com.google.android.gms.ads.internal.util.i0;
import com.dramevex.allwishes3dGif.R;

import java.util.Objects;

import kotlinx.coroutines.flow.g;
import kotlinx.coroutines.flow.n;

public final class QuoteListViewModel extends ViewModel {

    public final QuoteListUseCases useCases;
    public final g<QuoteListState> mutableState;
    public final n<QuoteListState> state;

    public QuoteListViewModel(QuoteListUseCases useCases) {
        super();
        i0.l(useCases, "useCases");
        this.useCases = useCases;

        // state is the same object as mutableState, so anything emitted through one is seen by the
        // other.
        this.mutableState = androidx.activity.k.a(new QuoteListState(false, null, null,7));
        this.state =  mutableState;

    }

    // view is the clicked control, view1 the quote view to render into a bitmap
    public final void onViewClicked(View view, String quote, View view1,boolean isClick) {

        // The clicked view's id selects the action. Ids not listed in the switch do nothing. If
        // view1 is null, the share and save branches skip their work.
        i0.l(view, "view");
        i0.l(quote, "quote");
        switch (view.getId()) {
            case R.id.whatsapp: {
                m whatsappShare = this.useCases.whatsappShare;
                Objects.requireNonNull(whatsappShare);
                if (view1 != null) {
                    Bitmap bitmap = com.bumptech.glide.load.model.c.j(view1, null, 1);
                    ImageSharer imageSharer = (ImageSharer) whatsappShare.c;
                    Context context = view1.getContext();
                    i0.k(context, "view.context");
                    // true on the WhatsApp button, false on the plain share button. The two
                    // branches differ only in this flag and which use case field they read.
                    Boolean callBack = imageSharer.shareImage(context, bitmap, true);
                    System.out.println("callBack " + callBack);
                }
            }
                break;
            case R.id.share: {
                l shareQuote = this.useCases.shareQuote;
                Objects.requireNonNull(shareQuote);
                if (view1 != null) {
                    Bitmap bm = com.bumptech.glide.load.model.c.j(view1, null, 1);
                    ImageSharer imageSharer = (ImageSharer) shareQuote.d;
                    Context context = view1.getContext();
                    i0.k(context, "view.context");
                    Boolean callBack = imageSharer.shareImage(context, bm, false);
                    System.out.println("callBack " + callBack);
                }
            }
                break;
            case R.id.download: {
                com.google.firebase.platforminfo.d downloadQuote = this.useCases.downloadQuote;
                Objects.requireNonNull(downloadQuote);
                if (view1 != null) {
                    // The rendered bitmap is discarded here. Saving is done by saveView with the
                    // view itself.
                    com.bumptech.glide.load.model.c.j(view1, null, 1);
                    FileSaver fileSaver = (FileSaver) downloadQuote.d;
                    Context context = view1.getContext();
                    i0.k(context, "view.context");
                    fileSaver.saveView(context, view1);
                    // The toast appears as soon as saveView returns. Nothing from saveView is
                    // checked first.
                    Toast.makeText(view.getContext(), "File Saved", Toast.LENGTH_SHORT).show();
                }
            }
                break;

            case R.id.tv:
                // Only navigates when isClick is true. The quote travels under the "currentQuote"
                // key.
                if (isClick){
                Bundle bundle = new Bundle();
                bundle.putString("currentQuote",quote);
                w.a(view).j(R.id.action_quoteList_to_qupteDetail,bundle);}
                break;
        }
    }
}
