/*
 * Shows a scrolling list of wish cards, each drawn with one of six layouts chosen by the item's
 * viewType. RecyclerView asks getItemViewType for a position and passes that number to
 * onCreateViewHolder, which inflates and checks the matching layout. It then calls
 * onBindViewHolder, which reads the same item again and fills the card's name, company, mobile and
 * web fields, avatar bitmap and background. Types 0 to 4 each have their own layout and holder,
 * while every other value falls through to the sixth layout in both methods, so the holder cast in
 * binding matches the holder created for that type. The item list is shared with the caller and
 * read on every call.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.ui.model.ViewTypeModel
import app.ui.ItemView1Binding
import app.ui.ItemView2Binding
import app.ui.ItemView3Binding
import app.ui.ItemView4Binding
import app.ui.ItemView5Binding
import app.ui.ItemView6Binding
import io.getstream.avatarview.AvatarView

/**
 * The adapter stores the list reference passed in, not a copy, so additions or removals made
 * through it are seen by getItemCount and by binding. RecyclerView still has to be notified of
 * such changes by the list's owner. context is used only for Glide requests; inflation uses the
 * parent's context instead.
 */
class WishAdapter(
    val context: Context,
    val items: ArrayList<ViewTypeModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder keeps the typed binding for one layout, so binding code reaches its views as
     * fields without looking them up again on every bind. The six classes differ only in binding
     * type, and onBindViewHolder relies on that type when it casts the holder it receives.
     */
    inner class Type1ViewHolder(val binding: ItemView1Binding) : RecyclerView.ViewHolder(binding.root)
    inner class Type2ViewHolder(val binding: ItemView2Binding) : RecyclerView.ViewHolder(binding.root)
    inner class Type3ViewHolder(val binding: ItemView3Binding) : RecyclerView.ViewHolder(binding.root)
    inner class Type4ViewHolder(val binding: ItemView4Binding) : RecyclerView.ViewHolder(binding.root)
    inner class Type5ViewHolder(val binding: ItemView5Binding) : RecyclerView.ViewHolder(binding.root)
    inner class Type6ViewHolder(val binding: ItemView6Binding) : RecyclerView.ViewHolder(binding.root)

    // Error thrown when a view required by an item layout is absent
    private fun missingView(view: View, id: Int): NullPointerException {
        /**
         * getResourceName gives the full name in package:type/entry form, so a missing view fails
         * with a message naming an entry such as id/cl_main rather than a bare integer. The
         * exception is returned rather than thrown, so each lookup site can throw it after its
         * elvis operator.
         */
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Inflates a layout per viewType and checks every view the layout must contain before it
     * builds the binding. A layout that lacks an expected id therefore fails here at creation, not
     * later during binding. Values 0 to 4 pick item_view1 to item_view5; any other value,
     * including negatives, gets item_view6.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These cases must stay in step with the if chain in onBindViewHolder. If a type got its
        // own layout here but still fell into the else branch there, the Type6ViewHolder cast
        // would throw ClassCastException.
        return when (viewType) {
            0 -> {
                // Inflating with attachToRoot false lets the layout take its size parameters from
                // parent while leaving it unattached, because RecyclerView adds the view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view1, parent, false)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_edit)
                    ?: throw missingView(view, R.id.cl_edit)
                // findChildViewById returns null when no child has the id, and the elvis throw
                // turns that null into an exception naming the id.
                val clMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cl_main)
                    ?: throw missingView(view, R.id.cl_main)
                val ivAvtar1 = ViewBindings.findChildViewById<AvatarView>(view, R.id.iv_avtar1)
                    ?: throw missingView(view, R.id.iv_avtar1)
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
                    ?: throw missingView(view, R.id.iv_bg)
                val tvCompName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comp_name)
                    ?: throw missingView(view, R.id.tv_comp_name)
                val tvMob = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mob)
                    ?: throw missingView(view, R.id.tv_mob)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw missingView(view, R.id.tv_name)
                val tvWebName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web_name)
                    ?: throw missingView(view, R.id.tv_web_name)
                // The cast requires item_view1's root to be a ConstraintLayout; any other root
                // type throws ClassCastException here. The four TextView arguments are passed by
                // position, so swapping two of them would still compile but would fill the wrong
                // fields.
                Type1ViewHolder(
                    ItemView1Binding(
                        view as ConstraintLayout, clMain, ivAvtar1, ivBg, tvCompName, tvMob, tvName, tvWebName
                    )
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view2, parent, false)
                // Unlike the other layouts, item_view2 keeps card_web in its binding, because
                // binding for this type hides and shows the whole web card rather than only its
                // text.
                val cardWeb = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_web)
                    ?: throw missingView(view, R.id.card_web)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_edit)
                    ?: throw missingView(view, R.id.cl_edit)
                val clMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cl_main)
                    ?: throw missingView(view, R.id.cl_main)
                val ivAvtar = ViewBindings.findChildViewById<AvatarView>(view, R.id.iv_avtar)
                    ?: throw missingView(view, R.id.iv_avtar)
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
                    ?: throw missingView(view, R.id.iv_bg)
                val tvCompName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comp_name)
                    ?: throw missingView(view, R.id.tv_comp_name)
                // This layout names its mobile field tv_Mob with a capital M, as item_view6 does.
                // The other layouts use tv_mob, so the id cannot be copied between branches
                // unchanged.
                val tvMob = ViewBindings.findChildViewById<TextView>(view, R.id.tv_Mob)
                    ?: throw missingView(view, R.id.tv_Mob)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw missingView(view, R.id.tv_name)
                val tvWebName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web_name)
                    ?: throw missingView(view, R.id.tv_web_name)
                Type2ViewHolder(
                    ItemView2Binding(
                        view as ConstraintLayout, cardWeb, clMain, ivAvtar, ivBg, tvCompName, tvMob, tvName, tvWebName
                    )
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view3, parent, false)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_web)
                    ?: throw missingView(view, R.id.card_web)
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_edit)
                    ?: throw missingView(view, R.id.cl_edit)
                val clMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cl_main)
                    ?: throw missingView(view, R.id.cl_main)
                val ivAvtar = ViewBindings.findChildViewById<AvatarView>(view, R.id.iv_avtar)
                    ?: throw missingView(view, R.id.iv_avtar)
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
                    ?: throw missingView(view, R.id.iv_bg)
                val tvCompName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comp_name)
                    ?: throw missingView(view, R.id.tv_comp_name)
                val tvMob = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mob)
                    ?: throw missingView(view, R.id.tv_mob)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw missingView(view, R.id.tv_name)
                val tvWebName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web_name)
                    ?: throw missingView(view, R.id.tv_web_name)
                Type3ViewHolder(
                    ItemView3Binding(
                        view as ConstraintLayout, clMain, ivAvtar, ivBg, tvCompName, tvMob, tvName, tvWebName
                    )
                )
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view4, parent, false)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_edit)
                    ?: throw missingView(view, R.id.cl_edit)
                val clMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cl_main)
                    ?: throw missingView(view, R.id.cl_main)
                val ivAvtar = ViewBindings.findChildViewById<AvatarView>(view, R.id.iv_avtar)
                    ?: throw missingView(view, R.id.iv_avtar)
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
                    ?: throw missingView(view, R.id.iv_bg)
                val tvCompName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comp_name)
                    ?: throw missingView(view, R.id.tv_comp_name)
                val tvMob = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mob)
                    ?: throw missingView(view, R.id.tv_mob)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw missingView(view, R.id.tv_name)
                val tvWebName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web_name)
                    ?: throw missingView(view, R.id.tv_web_name)
                Type4ViewHolder(
                    ItemView4Binding(
                        view as ConstraintLayout, clMain, ivAvtar, ivBg, tvCompName, tvMob, tvName, tvWebName
                    )
                )
            }
            // item_view5 has no iv_avtar; its avatar uses the id iv_profile. It also checks
            // card_tv_mob and card_tv_web_name instead of cl_edit.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view5, parent, false)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_tv_mob)
                    ?: throw missingView(view, R.id.card_tv_mob)
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_tv_web_name)
                    ?: throw missingView(view, R.id.card_tv_web_name)
                val clMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cl_main)
                    ?: throw missingView(view, R.id.cl_main)
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
                    ?: throw missingView(view, R.id.iv_bg)
                val ivProfile = ViewBindings.findChildViewById<AvatarView>(view, R.id.iv_profile)
                    ?: throw missingView(view, R.id.iv_profile)
                val tvCompName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comp_name)
                    ?: throw missingView(view, R.id.tv_comp_name)
                val tvMob = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mob)
                    ?: throw missingView(view, R.id.tv_mob)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw missingView(view, R.id.tv_name)
                val tvWebName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web_name)
                    ?: throw missingView(view, R.id.tv_web_name)
                Type5ViewHolder(
                    ItemView5Binding(
                        view as ConstraintLayout, clMain, ivBg, ivProfile, tvCompName, tvMob, tvName, tvWebName
                    )
                )
            }
            else -> {
                // Reached for viewType 5 and for any value outside 0 to 4, so an unknown type from
                // the data is drawn with item_view6 instead of failing.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view6, parent, false)
                // required by the layout but not kept in the binding
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_web)
                    ?: throw missingView(view, R.id.card_web)
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_edit)
                    ?: throw missingView(view, R.id.cl_edit)
                val clMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cl_main)
                    ?: throw missingView(view, R.id.cl_main)
                val ivAvtar = ViewBindings.findChildViewById<AvatarView>(view, R.id.iv_avtar)
                    ?: throw missingView(view, R.id.iv_avtar)
                val ivBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_bg)
                    ?: throw missingView(view, R.id.iv_bg)
                val tvCompName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comp_name)
                    ?: throw missingView(view, R.id.tv_comp_name)
                val tvMob = ViewBindings.findChildViewById<TextView>(view, R.id.tv_Mob)
                    ?: throw missingView(view, R.id.tv_Mob)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    ?: throw missingView(view, R.id.tv_name)
                val tvWebName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_web_name)
                    ?: throw missingView(view, R.id.tv_web_name)
                Type6ViewHolder(
                    ItemView6Binding(
                        view as ConstraintLayout, clMain, ivAvtar, ivBg, tvCompName, tvMob, tvName, tvWebName
                    )
                )
            }
        }
    }

    /**
     * Returns the item's stored number unchanged. RecyclerView passes it to onCreateViewHolder and
     * uses it to pick holders from its recycle pool, so any reused holder was created for the same
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    // Loads the profile bitmap into the avatar, cropped to the avatar's shape
    private fun loadProfileImage(avatarView: AvatarView, profile: Bitmap?) {
        // All six holder types route the avatar through this one method, so a change to how
        // profiles load applies to every layout at once.
        avatarView.loadImage(profile)
    }

    /**
     * The holder may have shown another item before, so every view whose state varies is set both
     * ways: text plus VISIBLE when there is a value, INVISIBLE when there is not. The branch is
     * chosen from the item's viewType using the same numbers as onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items[position] is read again for each comparison in this chain. position comes from
        // RecyclerView and lies below getItemCount; a larger value would make the list access
        // throw IndexOutOfBoundsException.
        if (items[position].viewType == 0) {
            with(holder as Type1ViewHolder) {
                with(items[position]) {
                    // u_name is written with no emptiness check, unlike the fields below, so this
                    // method never hides the name view.
                    binding.tvName.text = u_name

                    // The test is true only for a non-null empty value. For null, the safe call
                    // yields null, the comparison is false and the else branch runs. For example,
                    // u_comp_name = "" hides the view, while null sets the text to null and leaves
                    // the view VISIBLE.
                    if (u_comp_name?.isEmpty() == true) {
                        // INVISIBLE keeps the view's space in the layout, so the other fields of
                        // the card do not move when one of them is blank.
                        binding.tvCompName.visibility = View.INVISIBLE
                    } else {
                        binding.tvCompName.text = u_comp_name
                        // Setting VISIBLE here is needed because a recycled holder may still have
                        // this view INVISIBLE from an earlier item with an empty company name.
                        binding.tvCompName.visibility = View.VISIBLE
                    }

                    if (u_mob?.isEmpty() == true) {
                        binding.tvMob.visibility = View.INVISIBLE
                    } else {
                        binding.tvMob.text = u_mob
                        binding.tvMob.visibility = View.VISIBLE
                    }

                    if (u_web_name?.isEmpty() == true) {
                        binding.tvWebName.visibility = View.INVISIBLE
                    } else {
                        binding.tvWebName.text = u_web_name
                        binding.tvWebName.visibility = View.VISIBLE
                    }
                    // this is by image profile
                    loadProfileImage(binding.ivAvtar1, u_profile)
                    // this is by background
                    Glide.with(context).load(background).into(binding.ivBg)
                }
            }
        } else if (items[position].viewType == 1) {
            // Same steps as type 0, except for the web field, which is hidden through its card.
            with(holder as Type2ViewHolder) {
                with(items[position]) {
                    binding.tvName.text = u_name

                    if (u_comp_name?.isEmpty() == true) {
                        binding.tvCompName.visibility = View.INVISIBLE
                    } else {
                        binding.tvCompName.text = u_comp_name
                        binding.tvCompName.visibility = View.VISIBLE
                    }

                    if (u_mob?.isEmpty() == true) {
                        binding.tvMob.visibility = View.INVISIBLE
                    } else {
                        binding.tvMob.text = u_mob
                        binding.tvMob.visibility = View.VISIBLE
                    }

                    if (u_web_name?.isEmpty() == true) {
                        // For this layout the whole card_web container is hidden, not tvWebName
                        // alone. tvWebName keeps the text of whatever item was bound before, but
                        // that text stays out of sight inside the hidden card until a non-empty
                        // u_web_name overwrites it.
                        binding.cardWeb.visibility = View.INVISIBLE
                    } else {
                        binding.tvWebName.text = u_web_name
                        // Restores the card on a recycled holder whose card was hidden by an
                        // earlier item with no web name.
                        binding.cardWeb.visibility = View.VISIBLE
                    }
                    loadProfileImage(binding.ivAvtar, u_profile)
                    // When a new Glide request starts into binding.ivBg, Glide cancels any request
                    // still pending for that view. A background for the item this holder showed
                    // before therefore cannot arrive after this one.
                    Glide.with(context).load(background).into(binding.ivBg)
                }
            }
        } else if (items[position].viewType == 2) {
            // Type 2 binds the same fields in the same way as type 0; only the holder class and
            // the avatar id differ.
            with(holder as Type3ViewHolder) {
                with(items[position]) {
                    binding.tvName.text = u_name
                    if (u_comp_name?.isEmpty() == true) {
                        binding.tvCompName.visibility = View.INVISIBLE
                    } else {
                        binding.tvCompName.text = u_comp_name
                        binding.tvCompName.visibility = View.VISIBLE
                    }

                    if (u_mob?.isEmpty() == true) {
                        binding.tvMob.visibility = View.INVISIBLE
                    } else {
                        binding.tvMob.text = u_mob
                        binding.tvMob.visibility = View.VISIBLE
                    }

                    if (u_web_name?.isEmpty() == true) {
                        binding.tvWebName.visibility = View.INVISIBLE
                    } else {
                        binding.tvWebName.text = u_web_name
                        binding.tvWebName.visibility = View.VISIBLE
                    }

                    loadProfileImage(binding.ivAvtar, u_profile)
                    Glide.with(context).load(background).into(binding.ivBg)
                }
            }
        } else if (items[position].viewType == 3) {
            // Type 3 binds exactly as type 2 does. The two types differ only in their layout,
            // item_view4 versus item_view3, and in the views checked at creation.
            with(holder as Type4ViewHolder) {
                with(items[position]) {
                    binding.tvName.text = u_name

                    if (u_comp_name?.isEmpty() == true) {
                        binding.tvCompName.visibility = View.INVISIBLE
                    } else {
                        binding.tvCompName.text = u_comp_name
                        binding.tvCompName.visibility = View.VISIBLE
                    }

                    if (u_mob?.isEmpty() == true) {
                        binding.tvMob.visibility = View.INVISIBLE
                    } else {
                        binding.tvMob.text = u_mob
                        binding.tvMob.visibility = View.VISIBLE
                    }

                    if (u_web_name?.isEmpty() == true) {
                        binding.tvWebName.visibility = View.INVISIBLE
                    } else {
                        binding.tvWebName.text = u_web_name
                        binding.tvWebName.visibility = View.VISIBLE
                    }
                    loadProfileImage(binding.ivAvtar, u_profile)
                    Glide.with(context).load(background).into(binding.ivBg)
                }
            }
        } else if (items[position].viewType == 4) {
            // Type 4 applies the same empty checks as the others; its avatar is ivProfile.
            with(holder as Type5ViewHolder) {
                with(items[position]) {
                    binding.tvName.text = u_name
                    if (u_comp_name?.isEmpty() == true) {
                        binding.tvCompName.visibility = View.INVISIBLE
                    } else {
                        binding.tvCompName.text = u_comp_name
                        binding.tvCompName.visibility = View.VISIBLE
                    }

                    if (u_mob?.isEmpty() == true) {
                        binding.tvMob.visibility = View.INVISIBLE
                    } else {
                        binding.tvMob.text = u_mob
                        binding.tvMob.visibility = View.VISIBLE
                    }

                    if (u_web_name?.isEmpty() == true) {
                        binding.tvWebName.visibility = View.INVISIBLE
                    } else {
                        binding.tvWebName.text = u_web_name
                        binding.tvWebName.visibility = View.VISIBLE
                    }
                    loadProfileImage(binding.ivProfile, u_profile)
                    Glide.with(context).load(background).into(binding.ivBg)
                }
            }
        } else {
            // Reached for viewType 5 and for every other value not matched above. This mirrors the
            // else branch of onCreateViewHolder, so the cast succeeds for those holders.
            with(holder as Type6ViewHolder) {
                with(items[position]) {

                    binding.tvName.text = u_name
                    if (u_comp_name?.isEmpty() == true) {
                        binding.tvCompName.visibility = View.INVISIBLE
                    } else {
                        binding.tvCompName.text = u_comp_name
                        binding.tvCompName.visibility = View.VISIBLE
                    }

                    if (u_mob?.isEmpty() == true) {
                        binding.tvMob.visibility = View.INVISIBLE
                    } else {
                        binding.tvMob.text = u_mob
                        binding.tvMob.visibility = View.VISIBLE
                    }

                    if (u_web_name?.isEmpty() == true) {
                        binding.tvWebName.visibility = View.INVISIBLE
                    } else {
                        binding.tvWebName.text = u_web_name
                        binding.tvWebName.visibility = View.VISIBLE
                    }

                    loadProfileImage(binding.ivAvtar, u_profile)
                    // Same Glide call as in every branch: the adapter's context scopes the
                    // request, and background is passed to load exactly as the item holds it.
                    Glide.with(context).load(background).into(binding.ivBg)
                }
            }
        }
    }

    /**
     * Reads the live size of the shared list on each call, so the count reflects edits to that
     * list the next time RecyclerView asks.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
