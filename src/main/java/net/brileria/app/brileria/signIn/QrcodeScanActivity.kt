/*
 * Scans a QR code with the camera and sends its text, together with the logged-in user's id, to a
 * sign-in service call. onCreate starts the ZXingView right away when all listed permissions are
 * held; otherwise EasyPermissions requests them, and onPermissionsGranted runs the same start
 * sequence. A decoded code arrives in onScanQRCodeSuccess, which sends the request on a new thread
 * and handles the reply on the main thread. On success it posts a sticky EventBus event and shows
 * a dialog that closes the screen; on failure it shows a toast.
 */
package net.brileria.app.brileria.signIn

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.widget.Toast

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.alibaba.android.arouter.facade.annotation.Route

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

/**
 * Registers this screen with ARouter under this path so it can be opened by path.
 */
@Route(path = "/app/qrcodeScan")
class QrcodeScanActivity : AppCompatActivity(), QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate; every later use goes through a null-safe call.
     */
    var zxingview : ZXingView ?= null
    /**
     * All three permissions must already be held for scanning to start without a request.
     */
    private val permissions =
            arrayOf(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Passed to requestPermissions and returned to the callbacks, which do not check it.
     */
    private val REQUEST_CODE_QRCODE_PERMISSIONS = 1

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(this, "\u8bf7\u6c42\u6743\u9650\u6210\u529f", Toast.LENGTH_LONG).show()
        startScan()
    }

    /**
     * Nothing restarts the camera here, so the scanner stays idle until the screen starts again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(this, "\u8bf7\u6c42\u6743\u9650\u5931\u8d25", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_scan)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        this.zxingview = findViewById<ZXingView>(R.id.zxingview)

        if (EasyPermissions.hasPermissions(this@QrcodeScanActivity, *permissions))
        {
            startScan()
        }else{
            EasyPermissions.requestPermissions(this@QrcodeScanActivity, "\u626b\u63cf\u7b7e\u5230\u4e8c\u7ef4\u7801\u9700\u8981\u6253\u5f00\u76f8\u673a\u6743\u9650", REQUEST_CODE_QRCODE_PERMISSIONS, *permissions)
        }
    }

    /**
     * This forwarding is what lets EasyPermissions call onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hand the result over to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@QrcodeScanActivity)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        val service = RetrofitServiceFactory.createRetrofitService(Service::class.java)

        // The scanned text and the user's id are the two arguments. subscribeOn keeps the request
        // off the main thread, and observeOn returns the result to the main thread so the Consumer
        // can show dialogs and toasts.
        service.signIn(result!!, ApplicationService.loginUser?.userId!!)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (object : Consumer<KtJsonHttpResponseWithObject<Any>> {
                    override fun accept(it: KtJsonHttpResponseWithObject<Any>) {
                        // The status must equal the literal "success"; any other value takes the
                        // failure branch.
                        if(it.status == "success") {
                            // The event is sticky, so subscribers that register later still
                            // receive the most recent sign-in change.
                            EventBus.getDefault().postSticky(EventType.SignInUserChanged(ApplicationService.loginUser?.userId))
                            // A screen the user has already left shows no dialog.
                            if (!isFinishing) AlertDialog.Builder(this@QrcodeScanActivity)
                                    .setMessage("\u7b7e\u5230\u6210\u529f\uff01")
                                    .setTitle(R.string.app_name)
                                    .setPositiveButton("\u786e\u5b9a", object : DialogInterface.OnClickListener {
                                        override fun onClick(di: DialogInterface, i: Int) {
                                            finish()
                                        }
                                    }).create().show()
                        }else{
                            // If the message contains a fixed substring, a warning toast with
                            // fixed text is shown; any other message is shown word for word as an
                            // error toast.
                            if(it.message.indexOf("\u5df2\u7ecf\u7b7e\u5230")!=-1 ){
                                Toasty.warning(this@QrcodeScanActivity, "\u4f60\u5df2\u7ecf\u7b7e\u5230\u8fc7\u4e86\u3002",Toast.LENGTH_LONG).show()
                            }else {
                                Toasty.error(this@QrcodeScanActivity, it.message.toString(),Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }

    /**
     * The dialog's only action is finish, so the user leaves the screen when the camera cannot
     * open.
     */
    override fun onScanQRCodeOpenCameraError() {
        AlertDialog.Builder(this)
                .setMessage("\u4f60\u7684\u624b\u673a\u7981\u6b62 \"\u8c03\u7528\u6444\u50cf\u5934\"\u3001\"\u5b58\u50a8\" \u7684\u6743\u9650\uff0c\u8bf7\u5148\u8fdb\u884c\u8bbe\u7f6e\u3002")
                .setTitle(R.string.app_name)
                .setPositiveButton("\u786e\u5b9a", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        finish()
                    }
                }).create().show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow closes the screen, and the item is still passed to super afterwards.
        if(item?.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
        // Starts the camera again that onStop stopped, once the permissions are held; the first
        // start is onCreate's.
        if (EasyPermissions.hasPermissions(this@QrcodeScanActivity, *permissions)) {
            startScan()
        }
    }

    private fun startScan() {
        // The delegate is set before the camera starts so that decoded results reach this
        // activity; startSpot is what begins decoding.
        zxingview?.setDelegate(this)
        zxingview?.startCamera()
        zxingview?.showScanRect()
        zxingview?.startSpot()
    }

    override fun onStop() {
        // Stopping the camera here releases it whenever the activity is no longer visible.
        zxingview?.stopCamera()
        super.onStop()
    }

    override fun onDestroy(){
        // Releases the scanner view's resources before the activity itself is torn down.
        zxingview?.onDestroy()
        super.onDestroy()
    }
}
