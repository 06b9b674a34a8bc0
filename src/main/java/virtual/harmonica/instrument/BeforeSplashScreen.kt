package virtual.harmonica.instrument

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.base.BaseAdActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import config.AppConfig
import org.json.JSONObject
import setup.AppSetup
import startup.AppInitializer
import ui.binding.AnimatedMessageBinding

class BeforeSplashScreen : BaseAdActivity() {
    // View Binding
    private lateinit var binding: AnimatedMessageBinding

    // Khai báo
    private var appVersionCode: Int? = null;

    // Hàm KHỞI TẠO app -------------------------------------------------------------------------------------------------------------------------------------------------------
    fun initialize() {
        AppInitializer.initialize(this)
        AppSetup.initAds(
            this,
            appId = getAppId(),
            banner =  getBannerAdUnitId(),
            inter =  getInterstitialAdUnitId(),
            reward =  getRewardedAdUnitId(),
            native =  getNativeAdUnitId(),
            appLovinKey = "").start()

        AppSetup.configure(this,
            appCodeValue = 28,
            appVersionValue = "1.28",
            appBundleValue = "virtual.harmonica.instrument",
            appNameValue = getString(R.string.app_name),
            appKey = "data_json",
            bgCloudColor = "#FFBB86",
            debug = false,
            splashClouds = false,
            bgErrorColor = "#a19d94"
        )
        appVersionCode = AppSetup.appCode(this)

        // Đổi màu nền
        binding.container.setBackgroundColor(Color.parseColor("#B83106"))

        // Thay đổi text
        binding.messageText.text = "Harmonica\nv 1.28"

        // Gọi hàm đọc Remote để lấy thông tin
        fetchRemoteConfig()
    }

    // Khởi tạo View Binding
    override fun onCreate(savedInstanceState: Bundle?) {        // Hàm này chỉ gọi 1 lần cho mỗi vòng đời Activity
        super.onCreate(savedInstanceState)
        // The binding must exist before onStart, because initialize writes to its views.
        binding = AnimatedMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {            // Lệnh onStart() được coi là sau Activity được tạo và trước khi best thấy nó onResume(). Lệnh này sẽ được gọi lại mỗi khi triggger lifecycle (vòng đời, trạng thái)
        super.onStart()
        // onStart runs again every time the activity returns to the foreground, as from the store.
        // appVersionCode is set by initialize, so setup, the remote fetch and its dialog run once.
        if (appVersionCode == null) initialize()
    }

    private fun fetchRemoteConfig() {           // Hàm lấy Remote Config
        val remoteConfig = FirebaseRemoteConfig.getInstance()                    // Khởi tạo và lấy instance (Remote)

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(10)
            .setMinimumFetchIntervalInSeconds(1)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)                // Đặt setting

        // Passing the activity ties the listener to its lifecycle, so the callback is not
        // delivered after the activity is destroyed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // Lấy key và check lỗi
                val valueJson = remoteConfig.getString("data_json")

                try {
                    // Parsing with JSONObject first makes malformed text throw here, and the catch
                    // below then falls back to home.
                    JSONObject(valueJson)

                    // Đảm bảo rằng JSON hợp lệ trước khi parse
                    val parse = AppConfig::class.java
                    val appConfig: AppConfig? = Gson().fromJson(valueJson, parse)
                    // Gson returns null for an empty string, so an unset key also leads home.
                    if (appConfig == null) {
                        Log.d("value_json", "empty")
                        goToHome()
                    } else {
                        checkVersion(appConfig)
                    }
                } catch (e: Exception) {
                    goToHome()
                }
            } else {
                // A failed fetch never blocks startup. The user still reaches home.
                goToHome()
            }
        }
    }

    private fun checkVersion(appConfig: AppConfig) {
        val appVersionCodeFinal: Int? = appVersionCode
        val appVersionCodeLive: Int? = appConfig.getVersionCode()
        val appForceUpdate: Boolean? = appConfig.getForceUpdate()
        val maintenance: Boolean? = appConfig.getMaintenance()
        val enabled: Boolean? = appConfig.getEnabled()

        Log.d("infoSDK", "App version code now = $appVersionCode , App version code live = $appVersionCodeLive")
        // When the config is disabled or the flag is missing, every other flag is ignored and the
        // app goes home.
        if(enabled == true) {

            // Maintenance is checked before any version comparison, so it blocks even up-to-date
            // installs.
            if(maintenance == true) {
                showUpdateDialog(getString(R.string.dialog_maintenance))
            } else {
                if(appForceUpdate == true) {
                    // A forced update blocks the app while the installed code is below the live
                    // code. For example, installed 28 and live 29 shows the dialog, and installed
                    // 28 and live 28 goes home.
                    if(isVersionAtLeast(appVersionCodeFinal!!, appVersionCodeLive!!) == false) {
                        showUpdateDialog(getString(R.string.dialog_msg_update_app))
                    } else {
                        goToHome()
                    }
                } else {
                    // Without a forced update, a newer live code only offers an update. Equal or
                    // older codes go straight home.
                    if(appVersionCodeFinal!! < appVersionCodeLive!!) {
                        showUpdateDialog(getString(R.string.dialog_msg_update_app_version))
                    } else {
                        goToHome()
                    }
                }
            }
        } else {
            goToHome()
        }
    }

    private fun goToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // The home screen opens without a transition, and finish removes this screen from the back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
    }

    private fun openStore() {
        val appPackageName = packageName
        try {
            // The market: scheme opens the Play Store app. When nothing handles it, the browser
            // URL below is used instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private fun isVersionAtLeast(currentVersion: Int, minimumVersion: Int): Boolean {
        return (currentVersion >= minimumVersion)
    }

    private fun showUpdateDialog(message: String) {
            val dialog = Dialog(this@BeforeSplashScreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_alert_update)
            // The dialog cannot be dismissed with back or an outside tap, so the user must pick a
            // button.
            dialog.setCancelable(false)

            val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
            val btnTry = dialog.findViewById<Button>(R.id.btn_primary)
            val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)

            tvMessage.text = message

            btnTry.setOnClickListener {
                // The dialog's mode is recognised by comparing the message text with the string
                // resources, so the exit branch only runs when the message is exactly the
                // maintenance string.
                if (message == getString(R.string.dialog_maintenance)) {
                    // Tạo Intent kết quả
                    val resultIntent = Intent().apply {
                        // The "exit" extra with RESULT_OK is the signal this screen sends back to
                        // whatever started it.
                        putExtra("exit", true)  // Gửi tín hiệu thoát
                    }
                    setResult(RESULT_OK, resultIntent)
                    dialog.dismiss()
                    finish()  // Kết thúc BeforeSplashScreen
                }
                else {
                    // Gọi hàm mở Play Store hoặc trang web
                    openStore()
                }
            }

            // Kiểm tra trạng thái và thay đổi nút
            if (message == getString(R.string.dialog_msg_update_app_version)) {
                btnCancel.visibility = View.VISIBLE
            } else if(message == getString(R.string.dialog_maintenance)) {
                btnTry.text = getString(R.string.exit)
            }

            btnCancel.setOnClickListener {
                // The dialog is dismissed before leaving so that it does not outlive the finishing
                // activity.
                dialog.dismiss()
                goToHome()
            }

            dialog.show()
        }
}
