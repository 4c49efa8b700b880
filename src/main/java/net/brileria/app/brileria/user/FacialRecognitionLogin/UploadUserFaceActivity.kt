/*
 * Takes a photo with the front camera through Fotoapparat and uploads it as the logged-in user's
 * face. onCreate builds the camera only if camera and storage permissions are already granted;
 * otherwise it asks for them through EasyPermissions, and once they are granted the activity is
 * recreated so that onCreate builds it. hasCameraPermission keeps onStart and onStop from touching
 * a switcher that was never built. Tapping the preview takes a picture and saves it at full size to
 * photos/face.png under the app's external files directory. It then stops the camera and shows a
 * quarter-scale copy, while a copy rotated upright is Base64-encoded and sent to uploadUserFace; the
 * request runs on a new thread, its status is logged on the main thread and a failure is toasted.
 */
package net.brileria.app.brileria.user.FacialRecognitionLogin

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.ImageView

import es.dmoral.toasty.Toasty
import io.fotoapparat.Fotoapparat
import io.fotoapparat.FotoapparatSwitcher
import io.fotoapparat.hardware.provider.CameraProviders
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.parameter.selector.AspectRatioSelectors
import io.fotoapparat.parameter.selector.FlashSelectors
import io.fotoapparat.parameter.selector.FocusModeSelectors
import io.fotoapparat.parameter.selector.LensPositionSelectors
import io.fotoapparat.parameter.selector.PreviewFpsRangeSelectors
import io.fotoapparat.parameter.selector.Selectors
import io.fotoapparat.parameter.selector.SensorSensitivitySelectors
import io.fotoapparat.parameter.selector.SizeSelectors
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.result.transformer.SizeTransformers
import io.fotoapparat.view.CameraView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.Helper
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.user.Service

import pub.devrel.easypermissions.EasyPermissions

/**
 * 上传用户人脸数据
 */
class UploadUserFaceActivity : AppCompatActivity() {

    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Passed to requestPermissions so that the permission result can be matched to this request.
     */
    private val REQUEST_CODE_CAMERA_PERMISSIONS = 1

    private var cameraView : CameraView? = null
    private var fotoapparatSwitcher: FotoapparatSwitcher? = null
    private var frontFotoapparat: Fotoapparat? = null
    private var backFotoapparat: Fotoapparat? = null

    /**
     * Set only in onCreate; while false, fotoapparatSwitcher stays null and the lifecycle
     * callbacks leave the camera alone.
     */
    private var hasCameraPermission : Boolean = false

    override fun onStart() {
        super.onStart()
        if (hasCameraPermission) {
            fotoapparatSwitcher?.start()
        }
    }

    override fun onStop() {
        super.onStop()

        if (hasCameraPermission) {
            try {
                // Any exception thrown while stopping is swallowed, so leaving the screen cannot
                // crash here.
                fotoapparatSwitcher?.stop()
            }catch (ignore: Exception){

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_user_face)

        if (EasyPermissions.hasPermissions(this, *permissions)) {
            hasCameraPermission = true
            // This must be assigned before createFotoapparat runs, because the builder passes
            // cameraView with !! as its preview target.
            this.cameraView = findViewById(R.id.camera_view)
            cameraView?.visibility = View.VISIBLE
            this.frontFotoapparat = createFotoapparat(LensPosition.FRONT)
            this.fotoapparatSwitcher = FotoapparatSwitcher.withDefault(frontFotoapparat!!)
            this.cameraView?.setOnClickListener {
                takePicture()
            }
        } else {
            hasCameraPermission = false
            EasyPermissions.requestPermissions(this, "是否允许APP使用使用相机？",
                    REQUEST_CODE_CAMERA_PERMISSIONS, *permissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS && EasyPermissions.hasPermissions(this, *this.permissions)) {
            recreate()
        }
    }

    /**
     * Each firstAvailable selector picks the first option the device supports. For example, focus
     * falls back from continuous to auto to fixed, and flash falls back from red-eye auto through
     * auto and torch to off.
     */
    private fun createFotoapparat(position: LensPosition): Fotoapparat {
        return Fotoapparat
                .with(this)
                .cameraProvider(CameraProviders.v1())
                .into(this.cameraView!!)           // view which will draw the camera preview
                .previewScaleType(ScaleType.CENTER_CROP)  // we want the preview to fill the view
                .photoSize(AspectRatioSelectors.standardRatio(SizeSelectors.biggestSize()))  // we want to have the biggest photo possible
                .lensPosition(LensPositionSelectors.lensPosition(position))
                .focusMode(Selectors.firstAvailable(
                        FocusModeSelectors.continuousFocus(),
                        FocusModeSelectors.autoFocus(),
                        FocusModeSelectors.fixed()
                ))
                .flash(Selectors.firstAvailable(        // (optional) similar to how it is done for focus mode, this time for flash
                        FlashSelectors.autoRedEye(),
                        FlashSelectors.autoFlash(),
                        FlashSelectors.torch(),
                        FlashSelectors.off()
                ))
                .previewFpsRange(PreviewFpsRangeSelectors.rangeWithHighestFps())        // (optional) we want to have the highest fps range
                .sensorSensitivity(SensorSensitivitySelectors.highestSensorSensitivity())  // (optional) we want to have the highest sensor sensitivity
                .frameProcessor(SampleFrameProcessor())     // (optional) receives each frame from preview stream
                .build()
    }

    private fun takePicture() {
        // The result is asynchronous: saving and bitmap conversion both wait for the captured
        // image to arrive.
        val result = fotoapparatSwitcher?.getCurrentFotoapparat()?.takePicture()
        var file = File(getExternalFilesDir("photos"),"face.png")

        result?.saveToFile(file)

        // The preview is stopped right after capture so the captured face stays on screen; it
        // starts again only in the next onStart.
        fotoapparatSwitcher?.stop()

        // Scaling by 0.25 shrinks each side to a quarter, so a 4000x3000 capture becomes 1000x750
        // before it is displayed and uploaded.
        result?.toBitmap(SizeTransformers.scaled(0.25f))?.whenAvailable {
            val imageView = findViewById(R.id.image_view_face) as ImageView

            imageView.setImageBitmap(it.bitmap)
            // The Int rotation is turned into a negative float. For example, a rotationDegrees of
            // 90 gives -90f, which turns the view and leaves the bitmap's pixels unchanged.
            imageView.rotation = -it.rotationDegrees.toFloat()

            val matrix = Matrix()
            matrix.postRotate(-it.rotationDegrees.toFloat())

            // The same rotation is applied to the pixels here, so the uploaded image is upright on
            // its own. A 90-degree turn swaps width and height, and the final true filters the
            // result while it is rotated.
            val resizedBitmap = Bitmap.createBitmap(it.bitmap, 0, 0, it.bitmap.width, it.bitmap.height, matrix, true)

            cameraView?.visibility = View.GONE
            imageView.visibility = View.VISIBLE

            // 上传人脸
            val userService = RetrofitServiceFactory.createRetrofitService(Service::class.java)
            // The request is built on a new thread; the response status is logged on the main
            // thread, and a failure is toasted.
            userService.uploadUserFace(ApplicationService.loginUser?.userId,
                    Helper.imageToBase64(resizedBitmap))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.d("brileria:", it.status)
                    }, {
                        it.printStackTrace()
                        Toasty.error(this, it.message.toString()).show()
                    })
        }
    }

    /**
     * Registered as the preview frame processor, but it does nothing with the frames it receives.
     */
    private inner class SampleFrameProcessor : FrameProcessor {

        override fun processFrame(frame: Frame) {
            // Perform frame processing, if needed
        }
    }
}
