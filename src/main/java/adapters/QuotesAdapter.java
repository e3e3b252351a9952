/*
 * Lists quote strings, one row each, showing the text in R.id.tv. A tap opens
 * ActivityQuotesPreview, passing the whole list under "msgList" and the tapped row under
 * "position".
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.activites.ActivityQuotesPreview;

import java.util.ArrayList;

/** Quote rows; a tap opens ActivityQuotesPreview at that quote. */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.Holder> {
    private final Activity activity;
    /**
     * The list is held by reference, and the item count reads its size on each call.
     */
    private final ArrayList<String> quotes;

    public QuotesAdapter(Activity activity, ArrayList<String> quotes) {
        this.activity = activity;
        this.quotes = quotes;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tv);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_row_texteditor, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(quotes.get(position));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ActivityQuotesPreview.class);
            // The whole list is sent, so the preview can move between quotes.
            intent.putStringArrayListExtra("msgList", quotes);
            // The position is read when the row is clicked; RecyclerView gives -1 for a row that
            // is being removed.
            intent.putExtra("position", holder.getAdapterPosition());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }
}
