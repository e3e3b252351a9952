/*
 * Binds the notification_dialog layout: an ImageView, a RecyclerView and a TextView under a root
 * ConstraintLayout. inflate builds the tree with no parent, looks up each child by id in argument
 * order, and passes them to the constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class ImageRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bacarrowid;

  @NonNull
  public final RecyclerView rvadditemid;

  @NonNull
  public final TextView textviewid;

  /**
   * The parameters are named by type but stored in the id-named fields: imageView goes to
   * bacarrowid, recyclerView to rvadditemid and textView to textviewid.
   */
  public ImageRecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bacarrowid = imageView;
    this.rvadditemid = recyclerView;
    this.textviewid = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no LayoutParams. The cast below
    // throws ClassCastException if the layout's top element is not a ConstraintLayout.
    View root = inflater.inflate(R.layout.notification_dialog, null, false);
    return new ImageRecyclerTextBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.bacarrowid),
        RequiredViews.find(root, R.id.rvadditemid), RequiredViews.find(root, R.id.textviewid));
  }
}
