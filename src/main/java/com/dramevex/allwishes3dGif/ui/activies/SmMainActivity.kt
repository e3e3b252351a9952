/*
 * Builds the home screen: it wires each header button to its own listener object, asks for the
 * notification permission on Android 13 and later, and observes rootData from the shared
 * RootViewModel. Each time festival data arrives, every icon name is turned into a full URL, the
 * list replaces festivals, its size is compared with the count saved under "eventSize" to decide
 * whether to highlight the notification icon, and the list is shown in festivalList.
 * showNotificationDialog reads that same festivals list, so it shows nothing until data has
 * arrived.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.annotation.SuppressLint
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.adapters.FestivalAdapter
import app.adapters.FestivalPreviewAdapter
import app.config.AppConfig
import premium.AppContainer
import app.listeners.DialogDismissListener
import app.listeners.GreetingClickListener
import app.listeners.NotificationClickListener
import app.listeners.PermissionResultCallback
import app.listeners.PersonalizeClickListener
import app.listeners.PosterClickListener
import app.listeners.PrivacyClickListener
import app.listeners.RateUsClickListener
import app.listeners.SaveClickListener
import app.listeners.SearchClickListener
import app.listeners.SeeAllClickListener
import app.listeners.SettingsClickListener
import app.listeners.ShareClickListener
import app.share.OnItemClickListener
import app.ui.ActivitySmMainBinding
import app.ui.ImageRecyclerTextBinding
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.new_models.Festival
import viewmodels.RootViewModel

class SmMainActivity : AppCompatActivity() {
    /**
     * Set in onCreate from the shared RootViewModel.instance, so it must not be read before
     * onCreate runs.
     */
    lateinit var smMainViewModel: RootViewModel
    lateinit var binding: ActivitySmMainBinding
    /**
     * Registered as a field so the launcher exists before the activity starts, since
     * registerForActivityResult cannot be called after that; the grant result goes to
     * PermissionResultCallback.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    /**
     * Replaced with a new list on each rootData emission and shortened when an entry is tapped in
     * the notification dialog.
     */
    private var festivals = mutableListOf<Festival>()
    private val prefsName = "ALLWishes"
    /**
     * Zero doubles as the "nothing stored yet" value when reading "eventSize".
     */
    private val defaultIndex = 0
    /**
     * Size of the last festival list received; it stays 0 until the first emission.
     */
    var festivalCount = 0

    @SuppressLint("NotifyDataSetChanged")
    fun showNotificationDialog() {
        val dialog = Dialog(this@SmMainActivity, R.style.WideDialog)
        val dialogBinding = ImageRecyclerTextBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)

        // Copies the window's current attributes and then widens both sides to MATCH_PARENT, so
        // the dialog fills the screen.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        dialog.window?.apply {
            attributes = layoutParams
            // A transparent window background lets the inflated layout's own background show.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }

        dialog.show()

        dialogBinding.bacarrowid.setOnClickListener(DialogDismissListener(dialog))
        dialogBinding.textviewid.setText(R.string.notifications)
        // The position indexes into festivals, the list this adapter was built from. The
        // festival's name goes to the view model before FestivalActivity starts, and the entry is
        // then removed, so a dialog opened later omits it until rootData emits again.
        val listener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@SmMainActivity, FestivalActivity::class.java)
                smMainViewModel.updateFestivalPaths(festivals[position].name)
                startActivity(intent)
                festivals.removeAt(position)
                dialog.dismiss()

            }
        }
        val adapter = FestivalPreviewAdapter(
            this@SmMainActivity,
            listener,
            festivals
        )
        dialogBinding.rvadditemid.adapter = adapter
    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is shared and created only once
        if (RootViewModel.instance == null) {
            // AndroidViewModelFactory needs the Application, taken from applicationContext.
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)
            // This activity is the owner, but the result is kept in the static field so later
            // screens reuse the same instance.
            RootViewModel.instance = ViewModelProvider(this, factory).get(RootViewModel::class.java)
        }
        smMainViewModel = RootViewModel.instance!!
        binding.personalizeIcon.setOnClickListener(PersonalizeClickListener(this))
        binding.posterIcon.setOnClickListener(PosterClickListener(this, 1))
        binding.greetingIcon.setOnClickListener(GreetingClickListener(this, 1))
        binding.seeAll.setOnClickListener(SeeAllClickListener(this, 1))
        binding. searchButton.setOnClickListener(SearchClickListener(this, 0))
        binding.rateUs.setOnClickListener(RateUsClickListener(this, 1))
        binding.privacy.setOnClickListener(PrivacyClickListener(this, 1))
        binding.share.setOnClickListener(ShareClickListener(this))
        binding.save.setOnClickListener(SaveClickListener(this, 0))
        binding.settings.setOnClickListener(SettingsClickListener(this, 1))

        // The request is only launched on API 33 (TIRAMISU) and above.
        if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }

        }


        // One editor is created here and reused by every emission handled below.
        val sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor =   sharedPreferences.edit()

        // The observer follows this activity's lifecycle; a null response or a null festival list
        // skips the update.
        smMainViewModel.rootData.observe(this) { response ->
            response?.festival?.let {
                val festivalsWithIconUrls = it.map { festival ->
                    // The base URL is read from the remote config once and cached
                    if (AppConfig.baseUrl == null) {
                        AppConfig.baseUrl = AppContainer.getInstance().remoteConfig.getString(
                            "base_url",
                            "https://storage.example"
                        )
                    }
                    // Spaces become underscores, so an icon "New Year.png" becomes baseUrl +
                    // "/covers/Festival/New_Year.png".
                    festival.copy(
                        icon = AppConfig.baseUrl!! + "/covers/Festival/" + festival.icon.replace(" ", "_")
                    )

                }

                festivalsWithIconUrls?.let {
                    festivals = it.toMutableList()
                    System.out.println("FESTIVALLISTDDD "   + it)
                    val storedSize = getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("eventSize", defaultIndex)
                    val currentSize = it.size
                    festivalCount = currentSize

                    // "eventSize" is only written while it is still 0. For example, with 10 stored
                    // and 12 received, the icon is highlighted; with 12 or fewer received, nothing
                    // changes.
                    if (storedSize == defaultIndex) {
                        editor.putInt("eventSize", currentSize)
                        editor.apply()
                        editor.commit()
                    } else if (storedSize < currentSize) {
                        val lastIndex = it.lastIndex
                        val lastFestivalName = it[lastIndex].name
                        binding.notificationIcon.setBackgroundResource(R.drawable.notificationiconselected)
                    }
                    val festivalItemClickListener = FestivalItemClickListener(this@SmMainActivity, it)
                    // The list adapter gets its own ArrayList copy, while the click listener keeps
                    // the list as received.
                    val adapter = FestivalAdapter(this@SmMainActivity, festivalItemClickListener, ArrayList(it))
                    binding.festivalList.adapter = adapter



                }
            }

        }
        binding.notificationIcon.setOnClickListener(NotificationClickListener(this, 1))

    }




}
