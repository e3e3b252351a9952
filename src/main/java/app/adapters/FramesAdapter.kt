/*
 * Shows frame images that Glide loads from the given strings, and reports row taps by position.
 * Each holder wires its click once, when it is created. Binding only starts a new image load into
 * the holder's ImageView, and Glide clears the earlier request on that view when it is reused.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.share.OnItemClickListener
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R

class FramesAdapter(
    context: AppCompatActivity,
    onItemClickListener: OnItemClickListener,
    framesList: ArrayList<String>
) : RecyclerView.Adapter<FramesAdapter.FrameHolder>() {
    private val frames = framesList
    private val context: Context = context
    private val listener = onItemClickListener

    class FrameHolder(view: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.frames_view)

        init {
            view.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects moves since
                // binding, and it can be RecyclerView.NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameHolder = FrameHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.frames_raw_item, parent, false),
        listener
    )


    override fun onBindViewHolder(holder: FrameHolder, position: Int) {

        context.let {
            Glide.with(it).load(frames[position]).thumbnail(Glide.with(it).load(R.raw.load))
                .error(R.drawable.erroricon).into(holder.imageView)
        }

    }


    override fun getItemCount(): Int {
        return frames.size
    }
}
