/*
 * Holds the quote list screen's state and handles its clicks. fetchQuotes posts a loading state,
 * downloads a text file from Firebase Storage and posts either the parsed quotes or an error
 * message. Observers read these values through the read-only state flow. onViewClicked renders the
 * quote view to a bitmap for sharing or saving, or navigates to the detail screen. Each of these
 * actions goes through the injected use cases.
 */
package com.example.texteditor.presentation.text_list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.navigation.Navigation;

import com.example.texteditor.domain.use_case.quoteListUC.DownloadQuote;
import com.example.texteditor.domain.use_case.quoteListUC.QuoteListUseCases;
import com.example.texteditor.domain.use_case.quoteListUC.ShareQuote;
import com.example.texteditor.domain.use_case.quoteListUC.WhatsappShare;
import com.example.texteditor.util.FileSaver;
import com.example.texteditor.util.ImageSharer;
import com.google.firebase.storage.FirebaseStorage;
import com.dramevex.allwishes3dGif.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QuoteListViewModel extends ViewModel {

    public final QuoteListUseCases useCases;
    public final MutableStateFlow<QuoteListState> mutableState;
    /**
     * The same object as mutableState, exposed as the read-only StateFlow type so observers cannot
     * post values.
     */
    public final StateFlow<QuoteListState> state;

    public QuoteListViewModel() {
        // The no-argument constructor builds its own use cases, which lets the default ViewModel
        // factory create this class.
        this(new QuoteListUseCases());
    }

    public QuoteListViewModel(QuoteListUseCases useCases) {
        super();
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        this.useCases = useCases;

        this.mutableState = StateFlowKt.MutableStateFlow(new QuoteListState());
        this.state =  mutableState;

    }

    /**
     * Reads the quotes at filePath ("<category>/quotes") from Firebase Storage: plain text, one
     * quote per line, blank lines skipped.
     */
    public final void fetchQuotes(String filePath) {
        // The loading state is posted before the request starts; each later result replaces it
        // with a non-loading state.
        mutableState.setValue(new QuoteListState(true));
        // Long.MAX_VALUE removes the download size cap, so the whole file is held in memory.
        FirebaseStorage.getInstance().getReference().child(filePath).getBytes(Long.MAX_VALUE)
                .addOnSuccessListener(bytes -> {
                    List<String> quotes = new ArrayList<>();
                    // Splitting on "\n" and trimming also strips a trailing "\r". For example,
                    // "a\r\n\r\n b \n" yields ["a", "b"].
                    for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                        if (!line.trim().isEmpty()) quotes.add(line.trim());
                    }
                    mutableState.setValue(new QuoteListState(false, quotes));
                })
                .addOnFailureListener(e -> mutableState.setValue(
                        new QuoteListState(false, Collections.emptyList(), e.getMessage())));
    }

    // view is the clicked control, quoteView the quote view to render into a bitmap
    public final void onViewClicked(View view, String quote, View quoteView,boolean isEdit) {

        // The clicked view's id selects the action. Ids not listed in the switch do nothing. If
        // quoteView is null, the share and save branches skip their work.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(quote, "quote");
        switch (view.getId()) {
            case R.id.whatsapp: {
                WhatsappShare whatsappShare = this.useCases.whatsappShare;
                Objects.requireNonNull(whatsappShare);
                if (quoteView != null) {
                    // drawToBitmap throws IllegalStateException if quoteView has not been laid out
                    // yet.
                    Bitmap bitmap = androidx.core.view.ViewKt.drawToBitmap(quoteView, Bitmap.Config.ARGB_8888);
                    ImageSharer imageSharer = whatsappShare.imageSharer;
                    Context context = quoteView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    // The only difference from the share branch is that this passes true as the
                    // third argument.
                    Boolean shared = imageSharer.shareImage(context, bitmap, true);
                    System.out.println("callBack " + shared);
                }
            }
                break;
            case R.id.share: {
                ShareQuote shareQuote = this.useCases.shareQuote;
                Objects.requireNonNull(shareQuote);
                if (quoteView != null) {
                    Bitmap bm = androidx.core.view.ViewKt.drawToBitmap(quoteView, Bitmap.Config.ARGB_8888);
                    ImageSharer imageSharer = shareQuote.imageSharer;
                    Context context = quoteView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    Boolean shared = imageSharer.shareImage(context, bm, false);
                    System.out.println("callBack " + shared);
                }
            }
                break;
            case R.id.download: {
                DownloadQuote downloadQuote = this.useCases.downloadQuote;
                Objects.requireNonNull(downloadQuote);
                if (quoteView != null) {
                    androidx.core.view.ViewKt.drawToBitmap(quoteView, Bitmap.Config.ARGB_8888);
                    FileSaver fileSaver = downloadQuote.fileSaver;
                    Context context = quoteView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    fileSaver.saveView(context, quoteView);
                    // Shown as soon as saveView returns, without checking any result from it.
                    Toast.makeText(view.getContext(), "File Saved", Toast.LENGTH_SHORT).show();
                }
            }
                break;

            case R.id.tv:
                // Only navigates when isEdit is true. The quote travels under the "currentQuote"
                // key.
                if (isEdit){
                Bundle bundle = new Bundle();
                bundle.putString("currentQuote",quote);
                // Resolves the NavController from the clicked view, so the view must sit inside
                // the navigation host.
                Navigation.findNavController(view).navigate(R.id.action_quoteList_to_qupteDetail,bundle);}
                break;
        }
    }
}
