/*
 * Captures a photo with the CameraView, or takes an image picked from the gallery, and uploads it
 * as a multipart image to the server's food-detection call. When the server's JSON reports a
 * detection, it opens CameraResultActivity with that JSON. A capture runs onPictureTaken, then
 * toFile, rotatePhoto, showLoadingDialog and uploadFoodImage. A gallery pick runs
 * onActivityResult, then getImageUriPath, showLoadingDialog and uploadFoodImage. The fields
 * filePath, uri, datetime and type carry state between these steps, and showLoadingDialog must
 * come before uploadFoodImage because the response handler dismisses loadingDialog. A separate
 * on-device path builds a TensorFlow Lite detector and two classifiers, then logs what they find
 * in a bitmap.
 */
package com.dormeno.foobi.camera.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.dormeno.foobi.R
import com.dormeno.foobi.background.Classifier
import com.dormeno.foobi.background.Detector
import com.dormeno.foobi.background.TFLiteObjectDetectionAPIModel
import com.dormeno.foobi.databinding.ActivityCameraBinding
import com.dormeno.foobi.search.view.FoodAddSearchActivity
import com.dormeno.foobi.utilities.http.RetrofitConnection
import com.dormeno.foobi.utilities.http.RetrofitInterface

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// 카메라로 음식을 감지하는 액티비티
//   - 감지된 음식은 CameraResultActivity로 이동
class CameraActivity : AppCompatActivity() {
    /**
     * A single background thread used only by createDetector, so model loading stays off the
     * calling thread and queued loads run one after another.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Replaced on every showLoadingDialog call; onResponse dismisses it, so it must already be
     * initialised when a response arrives.
     */
    private lateinit var loadingDialog : AlertDialog
    /**
     * Path of the image to upload: rotatePhoto's path for captures, or the MediaStore DATA column
     * for gallery picks; it is also forwarded to CameraResultActivity.
     */
    internal var filePath : String? = null
    private var type: String? = null
    /**
     * The whole response body, kept only when the server reports a detection.
     */
    private var result: String? = null
    private var datetime: String? = null

    private var uri: Uri? = null

    // Model Setting
    private val TF_OD_API_INPUT_SIZE = 300
    /**
     * Passed to TFLiteObjectDetectionAPIModel.create together with the 300 input size and the
     * model and label asset names.
     */
    private val TF_OD_API_IS_QUANTIZED = true
    private val TF_OD_API_MODEL_FILE = "detect.tflite"
    private val TF_OD_API_LABELS_FILE = "labelmap.txt"
    /**
     * Rotation in degrees, applied by rotatePhoto and passed to both classifiers; 90 turns a
     * 4000x3000 capture into 3000x4000.
     */
    private val sensorOrientation = 90
    /**
     * Overwritten with each detection crop that checkFood makes.
     */
    private var croppedBitmap: Bitmap? = null

    // FoodDetector
    private var detector: Detector? = null

    /**
     * Created lazily; the labels it returns decide whether classifier_what_is runs on a crop.
     */
    private var classifier_is_food: Classifier? = null
    private var classifier_what_is: Classifier? = null

    // To Check Running Time
    var startTime:Long = 0
    var endTime:Long = 0


    private lateinit var uploadAPIs: RetrofitInterface

    companion object {
        /**
         * The permission, gallery and storage request codes are kept distinct so results from
         * different requests can be told apart.
         */
        private const val PERMISSIONS_REQUEST_CODE = 1000
        private const val GALLERY_REQUEST_CODE = 1001
        private const val TAG = "Camera2Activity"
        private const val STORAGE_PERMISSION_REQUEST = 400
    }

    private lateinit var binding: ActivityCameraBinding
    /**
     * init reads the intent extras and builds uploadAPIs before initViews wires the listeners that
     * later use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initViews()
    }

    override fun onResume() {
        super.onResume()

        // Opens the camera on every resume and closes it on stop, alongside the explicit close and
        // open calls around uploads and dialogs.
        binding.camera.open()
    }

    override fun onStop() {
        super.onStop()

        binding.camera.close()
    }

    fun init() {
        // Asks for the missing permissions without waiting for the answer, so the rest of onCreate
        // continues right away.
        hasPermissions()

        // type is null from the widget shortcut. Both are forwarded unchanged to CameraResultActivity.
        datetime = intent.getStringExtra("datetime")
        type = intent.getStringExtra("type")

        uploadAPIs = RetrofitConnection.getRetrofitInterface()
    }

    fun initViews() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_clear_black_30)

        binding.ivShutter.setOnClickListener {
            // The picture arrives asynchronously through the CameraListener set up in
            // settingCameraView.
            binding.camera.takePicture()
        }

        binding.ivGallery.setOnClickListener {
            // Only write-storage is checked; when it is missing, both storage permissions are
            // requested, and the user must tap again once they are granted.
            if (!checkStoragePermission()) requestStoragePermission()
            else selectPictureFromGallery()
        }

        settingCameraView()
    }

    private fun settingCameraView() {
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Closing the preview at once keeps it shut while this capture is saved and
                // uploaded.
                binding.camera.close()
                uri = null // a capture, unlike an earlier gallery pick, has no content uri
                Log.d("onPictureTaken", " is Called")
                // Decoded from the raw capture bytes; below it feeds the size logs and a 300x300
                // scaled copy.
                val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size)

                // The file name is unique only to the second, so two captures in the same second
                // write the same file in filesDir.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(Date())
                val imageFileName = "Image_${timeStamp}.jpg"

                // Writes the JPEG bytes into app-private filesDir; the callback runs once the file
                // exists or the write fails.
                result.toFile(File(filesDir, imageFileName), object : FileCallback {

                    override fun onFileReady(photo: File?) {
                        // filePath 초기화
                        filePath = if (photo != null) {
                            // rotatePhoto overwrites the file in place and returns the same path.
                            rotatePhoto(photo)
                        } else {
                            // photo 변수가 null일 경우에 대한 처리
                            null
                        }

                        // Called before the upload so that loadingDialog exists when onResponse
                        // dismisses it; this also arms the 15-second timeout.
                        showLoadingDialog()
                        Log.d("beforeCropped width: ", bitmap.width.toString())
                        Log.d("beforeCropped height : ", bitmap.height.toString())

                        val resizeBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false)

                        // When there is no file, nothing is uploaded and the loading dialog's
                        // timeout ends the wait.
                        filePath?.let {
                            uploadFoodImage(it)
                        }
                    }
                })
            }
        })
    }

    internal fun uploadFoodImage(filePath: String) {
        Log.d(TAG, "uploadFoodImage: START")
        val file = File(filePath)
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val upload = MultipartBody.Part.createFormData("upload", file.name, requestBody)

        // If the interface returns a null call, nothing is sent and the loading dialog's timeout
        // ends the wait.
        val call: Call<String?>? = uploadAPIs.detectFoodv2(upload)
        call?.enqueue(object : Callback<String?> {
            override fun onResponse(
                call: Call<String?>,
                response: Response<String?>
            ) {
                // Dismissing fires the listener from showLoadingDialog, which cancels the timeout
                // and reopens the camera before the body is parsed.
                loadingDialog.dismiss()
                if (response.isSuccessful && response.body() != null) {
                    var jsonObject: JSONObject? = null
                    try {
                        // A malformed body, or one without detectionExists, throws JSONException,
                        // which the catch below prints; no fail dialog is shown, and the camera is
                        // already reopened.
                        jsonObject = JSONObject(response.body().toString())
                        Log.d(TAG, "onResponse: jsonObject = $jsonObject")
                        val detectionExists = jsonObject.getBoolean("detectionExists")
                        if (detectionExists) {
                            // The full body string, not a single field, is passed on as the result
                            // extra.
                            result = response.body().toString()
                            Log.d(TAG, "onResponse: result = $result")
                            val resultIntent =
                                Intent(applicationContext, CameraResultActivity::class.java)
                            resultIntent.putExtra("result", result)
                            resultIntent.putExtra("filePath", filePath)
                            resultIntent.putExtra("datetime", datetime)
                            resultIntent.putExtra("type", type)
                            // uri is set only by a gallery pick. For camera captures it is null.
                            resultIntent.data = uri
                            startActivity(resultIntent)
                            // Finishing removes this screen from the back stack, so going back
                            // from the result screen skips it.
                            finish()
                        } else {
                            binding.camera.open()

                            showDetectFailDialog()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d(TAG, "onResponse: response = " + response.code())
                    binding.camera.open()
                }
            }

            // Only logs here; the loading dialog stays until the 15-second runnable dismisses it
            // and shows the fail dialog.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                Log.d(TAG, "onFailure: 서버에 전송 실패")
            }
        })
    }


    /**
     * Decodes the saved file, rotates it by sensorOrientation with filtering, and re-encodes it as
     * JPEG at quality 85 over the same file. It returns the unchanged path even when writing
     * throws IOException, which is only printed.
     */
    internal fun rotatePhoto(photo: File) : String {
        val filePath = photo.toString()
        Log.d(TAG, "onFileReady: filePath $filePath")

        val bitmap = BitmapFactory.decodeFile(filePath)
        val matrix = Matrix()
        matrix.postRotate(sensorOrientation.toFloat()) // 이미지를 90도 회전
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        try {
            val fos = FileOutputStream(photo)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return filePath
    }

    /**
     * ACTION_PICK over external images; the choice returns to onActivityResult under
     * GALLERY_REQUEST_CODE.
     */
    private fun selectPictureFromGallery() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            GALLERY_REQUEST_CODE
        )
    }

    /**
     * Resolves a picked image's file path through the MediaStore DATA column. It returns null when
     * the cursor is null or has no rows, and closes the cursor on both the found and not-found
     * paths.
     */
    private fun getImageUriPath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.let {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val imagePath = it.getString(columnIndex)
                it.close()
                return imagePath
            }
            it.close()
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through and do nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST_CODE && data != null) {
                try {
                    uri = data.data
                    // When data.data is null, filePath keeps its earlier value, for example from a
                    // previous capture.
                    if(uri != null) filePath = getImageUriPath(uri!!)

                    showLoadingDialog()
                    // A null path makes !! throw; the catch prints it, and the loading dialog
                    // stays up until its timeout.
                    uploadFoodImage(filePath!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Closes the preview, shows a dialog with a rotating logo on a transparent background, and
     * arms a 15-second timer that replaces it with the fail dialog. Each call creates a new dialog
     * and handler and reassigns loadingDialog.
     */
    internal fun showLoadingDialog() {
        binding.camera.close()
        val dialog = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_detect_progress, null, false)
        dialog.setView(view)

        val rotate = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate)
        val ivLogo = view.findViewById<ImageView>(R.id.iv_logo)
        ivLogo.setAnimation(rotate)

        loadingDialog = dialog.create()
        loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog.show()

        // Gives up and shows the failure dialog if no result arrives in time
        val handler = Handler()
        val runnable = Runnable {
            // Acts only if no response has dismissed the dialog first; its own dismiss also fires
            // the listener below.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                showDetectFailDialog()
            }
        }
        // Every dismissal, whether by a response or by the timeout, cancels the pending timer and
        // reopens the camera preview.
        loadingDialog.setOnDismissListener {
            handler.removeCallbacks(runnable)
            binding.camera.open()
        }
        handler.postDelayed(runnable, 15000)
    }

    /**
     * Gives three choices: cancel finishes the activity, camera reopens the preview if it is
     * closed, and search opens FoodAddSearchActivity with purposeType 3 and finishes.
     */
    private fun showDetectFailDialog() {
        val dialog = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_detect_fail, null, false)
        dialog.setView(view)

        val failDialog = dialog.create()

        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            failDialog.dismiss()
            finish()
        }

        view.findViewById<Button>(R.id.btn_camera).setOnClickListener {
            failDialog.dismiss()
            // The guard skips opening when the loading dialog's dismiss listener has already
            // reopened the camera.
            if (!binding.camera.isOpened) {
                binding.camera.open()
            }
        }

        view.findViewById<Button>(R.id.btn_search).setOnClickListener {
            failDialog.dismiss()
            val intent = Intent(this, FoodAddSearchActivity::class.java)
            intent.putExtra("purposeType", 3)
            // Keeps the first ten characters of datetime; a null datetime sends null, and a
            // shorter string throws StringIndexOutOfBoundsException.
            intent.putExtra("date", datetime?.substring(0, 10))
            intent.putExtra("type", type)
            startActivity(intent)
            finish()
        }

        failDialog.show()
    }

    // Top Bar 설정
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the clear icon set in initViews; the screen finishes, and super still receives
        // the item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Gathers each of camera, write-storage and read-storage that is not yet granted and asks for
     * all of them in one request; nothing is requested when all are granted.
     */
    private fun hasPermissions() {
        val requestPermissionList = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                Objects.requireNonNull(
                    applicationContext
                ),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionList.add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(
                Objects.requireNonNull(
                    applicationContext
                ), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                Objects.requireNonNull(
                    applicationContext
                ), Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (requestPermissionList.size > 0) {
            val requestPermissionArray =
                requestPermissionList.toTypedArray()
            Log.d(
                TAG,
                "hasPermissions: requestPermissionArray = " + requestPermissionArray.contentToString()
            )
            ActivityCompat.requestPermissions(
                this,
                requestPermissionArray,
                PERMISSIONS_REQUEST_CODE
            )
        }
    }

    private fun requestStoragePermission() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        ActivityCompat.requestPermissions(this, permissions, STORAGE_PERMISSION_REQUEST)
    }

    private fun checkStoragePermission(): Boolean {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val result = ContextCompat.checkSelfPermission(applicationContext, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    // This code is for food detection.
    private fun checkFood(croppedBitmap : Bitmap) : Boolean {
        // Builds the detector and both classifiers if they are missing, then detects objects in
        // the bitmap. Each detection above 0.1 confidence is cropped and run through the is-food
        // classifier, and crops with a listed food label also go through the what-is-food
        // classifier. Results are only logged, and the method returns false.
        startTime = System.currentTimeMillis()
        Log.d("checkFood", " is Called")

        startTime = System.currentTimeMillis()
        createDetector()
        endTime = System.currentTimeMillis()
        Log.d("createDector", "elapsedTime : " + (endTime - startTime))
        startTime = System.currentTimeMillis()

        // Both the model and the device are chosen by enum name; valueOf throws
        // IllegalArgumentException if a name is not a constant.
        createIsFoodClassifier(this, Classifier.Model.valueOf("QUANTIZED_EFFICIENTNET"), Classifier.Device.valueOf("NNAPI"), 1)
        endTime = System.currentTimeMillis()
        Log.d("createIsFoodClass", "elapsedTime : " + (endTime - startTime))
        startTime = System.currentTimeMillis()
        createWhatIsFoodClassifier(this, Classifier.Model.valueOf("QUANTIZED_MOBILENET"), Classifier.Device.valueOf("NNAPI"), 1)
        endTime = System.currentTimeMillis()
        Log.d("createWhatIsFoodClass", "elapsedTime : " + (endTime - startTime))

        startTime = System.currentTimeMillis()
        // Needs the detector field to be set: createDetector assigns it later on the executor
        // thread, and !! throws while it is still null.
        var recognitions : List<Detector.Recognition> = detector!!.recognizeImage(croppedBitmap)
        endTime = System.currentTimeMillis()
        Log.d("recognizeImage", "elapsedTime : " + (endTime - startTime))
        Log.d("===============","")

        for (result in recognitions) {
            if (result.confidence > 0.1f) {
                startTime = System.currentTimeMillis()

                Log.d("DETECTION getID()", result.id)
                Log.d("DETECTION getTitle()", result.title)
                Log.d("DETECTION getConfidence()", result.confidence.toString())

                val location: RectF = result.location
                var bounding_x = location.left.toInt()
                var bounding_y = location.top.toInt()
                // A box whose left or top is exactly 0 is skipped. A box at left 12.7 and top 40.2
                // crops from x=12, y=40, with its width and height also truncated to whole pixels.
                if(bounding_x > 0 && bounding_y > 0) {
                    var resizeBitmap = Bitmap.createBitmap(croppedBitmap,bounding_x,bounding_y,location.width().toInt(),location.height().toInt())
                    this.croppedBitmap = resizeBitmap

                    val results: List<Classifier.Recognition> =
                        classifier_is_food!!.recognizeImage(resizeBitmap, sensorOrientation)

                    for (result_labeler in results) {
                        Log.d("result_labeler title : ", result_labeler.title)
                        Log.d("result_labeler confidence : ", result_labeler.confidence.toString())

                        // Labels are matched as exact index-and-name strings, so any difference in
                        // spelling or index fails the match.
                        if (result_labeler.title == "221,Food" || result_labeler.title == "5,Packaged goods" || result_labeler.title == "345,Baked goods" || result_labeler.title == "11,Cooker" || result_labeler.title == "127,Snack" || result_labeler.title == "372,Pasta" || result_labeler.title == "418,Taco" || result_labeler.title == "165,Dessert" || result_labeler.title == "563,Salad" || result_labeler.title == "231,Fruit") {
                            // Classification
                            val results_whatisfood: List<Classifier.Recognition> =
                                classifier_what_is!!.recognizeImage(resizeBitmap, sensorOrientation)

                            for(result_whatisfood in results_whatisfood) {
                                Log.d("CLASSIFICATION WHATISFOOD getTitle() ", "" + result_whatisfood.title.toString())
                                Log.d("CLASSIFICATION WHATISFOOD getTitle() : ", "" + result_whatisfood.confidence.toString())
                            }
                        }
                    }
                }
            }
        }

        // The elapsed time counts only from the most recent startTime, not from the start of
        // checkFood.
        endTime = System.currentTimeMillis()
        Log.d("checkFood running time : ","" + (endTime-startTime))
        return false
    }

    // Creates the Classifier.
    private fun createWhatIsFoodClassifier(activity: Activity, model: Classifier.Model, device: Classifier.Device, numThreads: Int) {
        // Created once and reused after that. A GPU device with either quantized model returns
        // without creating one, and an IOException from create is swallowed; both leave the field
        // null.
        if(classifier_what_is == null) {
            if (device == Classifier.Device.GPU && (model == Classifier.Model.QUANTIZED_MOBILENET || model == Classifier.Model.QUANTIZED_EFFICIENTNET)) {
                return
            }

            try {
                classifier_what_is =
                    Classifier.create(activity, model, device, numThreads)
            } catch (e: IOException) {
            }
        }
    }

    private fun createIsFoodClassifier(activity: Activity, model: Classifier.Model, device: Classifier.Device, numThreads: Int) {
        // Same rules as createWhatIsFoodClassifier: created once, skipped for GPU with a quantized
        // model, and left null when create throws IOException.
        if(classifier_is_food == null) {
            if (device == Classifier.Device.GPU && (model == Classifier.Model.QUANTIZED_MOBILENET || model == Classifier.Model.QUANTIZED_EFFICIENTNET)) {
                return
            }
            try {
                classifier_is_food =
                    Classifier.create(activity, model, device, numThreads)
            } catch (e: IOException) {
            }
        }
    }

    // Creates the Detector.
    private fun createDetector() {
        Log.d("createDetector", " is Called")

        // The null check runs on the calling thread, so two calls made before the first load
        // finishes both queue a load, and the single-thread executor runs them in turn.
        if(detector == null) {
            executor.execute {
                try {
                    // Create the object detector with the provided model.
                    detector = TFLiteObjectDetectionAPIModel.create(
                        this.assets,
                        TF_OD_API_MODEL_FILE,
                        TF_OD_API_LABELS_FILE,
                        TF_OD_API_INPUT_SIZE,
                        TF_OD_API_IS_QUANTIZED
                    )
                } catch (e: Exception) {
                    // The exception is thrown on the executor thread, not on the thread that
                    // called createDetector.
                    throw RuntimeException("Error initializing TensorFlow!", e)
                }
            }
        }
    }

}
