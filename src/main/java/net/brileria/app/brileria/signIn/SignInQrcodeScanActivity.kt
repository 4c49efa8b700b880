/*
 * Runs a camera QR scanner that signs the logged-in user in with the scanned code. onCreate starts
 * the scanner at once if camera and storage permissions are already held; otherwise it asks for
 * them, and EasyPermissions routes the answer to onPermissionsGranted, which runs the same
 * four-step start, or to onPermissionsDenied. A successful scan stops the camera, sends the code
 * and user id through a Retrofit service off the main thread, and shows the result in a dialog
 * whose button closes the activity.
 */
package net.brileria.app.brileria.signIn

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.widget.Toast

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

class SignInQrcodeScanActivity : AppCompatActivity(), QRCodeView.Delegate, EasyPermissions.PermissionCallbacks
{
    // Stays null until onCreate finds the view, so every use goes through a safe call.
    var zxingview: ZXingView? = null;
    // Spread with * into the vararg parameters of the EasyPermissions calls; all three must be
    // granted before scanning starts.
    private val permissions = arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // Ties the permission request made in onCreate to the result that EasyPermissions hands back
    // to this activity's callbacks.
    private val REQUEST_CODE_QRCODE_PERMISSIONS = 1
    private val _eventBus = EventBus.getDefault();
    private val disposables = CompositeDisposable();

    override fun onStart()
    {
        super.onStart();
    }

    override fun onRestart()
    {
        super.onRestart();
        // Starts the camera again that onStop stopped, once the permissions are held; the first
        // start is onCreate's.
        if(EasyPermissions.hasPermissions(this, *this.permissions))
        {
            startScan();
        }
    }

    private fun startScan()
    {
        // The delegate must be set before scanning so that a decoded code reaches
        // onScanQRCodeSuccess.
        zxingview?.setDelegate(this);
        zxingview?.startCamera();
        zxingview?.showScanRect();
        zxingview?.startSpot();
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in_qrcode_scan);

        zxingview = findViewById(R.id.zxingview);

        if(EasyPermissions.hasPermissions(this, *this.permissions))
        {
            startScan();
        }
        else
        {
            EasyPermissions.requestPermissions(this, "扫描签到二维码需要打开相机权限",
                    REQUEST_CODE_QRCODE_PERMISSIONS, *this.permissions);
        }
    }

    override fun onDestroy()
    {
        super.onDestroy();
        zxingview?.onDestroy();
        disposables.clear();
    }

    override fun onStop()
    {
        super.onStop();
        zxingview?.stopCamera();
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>?)
    {
        // The camera is never started on this path, so the screen stays without a scanner until
        // the activity starts again with the permissions held.
        Toast.makeText(this, "请求权限失败", Toast.LENGTH_LONG).show();
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>?)
    {
        Toast.makeText(this, "请求权限成功", Toast.LENGTH_LONG).show();
        startScan();
    }

    override fun onScanQRCodeSuccess(result: String?)
    {
        // Stops the camera before the network call so that a code still in view cannot trigger a
        // second sign-in while the first is pending.
        zxingview?.stopCamera();

        // Fails with a NullPointerException if the scanner delivers a null result.
        val qrcode = result!!;
        val signInService =
                RetrofitServiceFactory.createRetrofitService(Service::class.java);
        disposables.add(signInService.signIn(qrcode, ApplicationService.loginUser!!.userId!!)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Consumer<KtJsonHttpResponseWithObject<Any>>
                {
                    override fun accept(response: KtJsonHttpResponseWithObject<Any>)
                    {
                        var alertDialog = AlertDialog.Builder(this@SignInQrcodeScanActivity);
                        if(response.status == "success")
                        {
                            // The event is posted as sticky, so a subscriber that registers after
                            // this activity finishes still receives the latest SignInUserChanged
                            // event.
                            EventBus.getDefault().postSticky(
                                    EventType.SignInUserChanged(ApplicationService.loginUser!!.userId));

                            alertDialog.setTitle(R.string.app_name);
                            alertDialog.setMessage("签到成功");
                            alertDialog.setPositiveButton("确定", DialogInterface.OnClickListener {
                                dialog: DialogInterface?, which: Int -> finish()});
                            alertDialog.show();
                        }
                        else
                        {
                            alertDialog.setTitle(R.string.app_name);
                            // The message shown is the server's message text, added to the failure
                            // prefix.
                            alertDialog.setMessage("签到失败：" + response.message);
                            alertDialog.setPositiveButton("确定", DialogInterface.OnClickListener {
                                dialog: DialogInterface?, which: Int -> finish()});
                            alertDialog.show();
                        }
                    }
                }, {
                    it.printStackTrace();
                    Toasty.error(this, it.message.toString()).show();
                }))
    }


    override fun onScanQRCodeOpenCameraError()
    {
        Toast.makeText(this, "你的手机禁止 \"调用摄像头\"、\"存储\" 的权限，请先进行设置。", Toast.LENGTH_LONG).show();
    }
}
