/*
 * Shows the QR code of one sign-in, for its person in charge to present. The sign-in's id arrives
 * as the ARouter extra "signInMasterId"; its text is what QrcodeScanActivity decodes and posts to
 * signIns/signIn as "code".
 */
package net.brileria.app.brileria.signIn

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import net.brileria.app.brileria.R

@Route(path = "/app/signIn/showSignInQrcode")
class ShowSignInQrcodeActivity : AppCompatActivity() {
    @Autowired(name = "signInMasterId")
    @JvmField
    var _signInMasterId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_show_sign_in_qrcode)
        supportActionBar?.title = resources.getString(R.string.app_name)
        supportActionBar?.subtitle = "签到二维码"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<ImageView>(R.id.imgSignInQrcode)?.setImageBitmap(createQrcode(_signInMasterId.toString(), 600))
    }

    /**
     * Draws the code as a size x size bitmap, one black or white pixel per matrix cell.
     */
    private fun createQrcode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        return bitmap
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
