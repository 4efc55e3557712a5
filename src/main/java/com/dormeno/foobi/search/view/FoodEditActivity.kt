/*
 * Shows one food's nutrients, lets the user change how much of it was eaten, and then either hands
 * the chosen food back to the caller or saves the new amount to an existing meal. onCreate reads
 * the user id, food number and meal id, then sets up the views and buttons. onResume fetches the
 * nutrient detail, which fills the per-serving base values (calorie, carbohydrate, protein, fat,
 * servingAmount). Every amount handler scales those base values by ratio = intakeAmount /
 * servingAmount. A meal id of -1 selects add mode, where the Add button returns the result through
 * setResult; any other meal id selects edit mode, where the Edit button sends the amount to the
 * server.
 */
package com.dormeno.foobi.search.view

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.gson.JsonObject
import com.dormeno.foobi.R
import com.dormeno.foobi.databinding.ActivityFoodEditBinding
import com.dormeno.foobi.home.data.FoodNutrientDetailData
import com.dormeno.foobi.utilities.http.RetrofitConnection
import com.dormeno.foobi.utilities.http.RetrofitInterface
import com.dormeno.foobi.utilities.http.SynchronizationCall
import com.dormeno.foobi.utilities.shared.UserSharedPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

class FoodEditActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFoodEditBinding

    private lateinit var apiInterface: RetrofitInterface

    /**
     * Filled from the shared preferences in init and sent with every nutrient-detail request.
     */
    private var userId = 0
    private var foodNo = 0

    /**
     * A value of -1 means no meal was passed and selects add mode; any other value is sent as
     * meal_id when editing.
     */
    private var mealId = 0

    private var foodName: String? = null         // 음식이름

    /**
     * Per-serving base values, truncated to whole numbers in getFoodNutrientDetail. The amount
     * handlers multiply them by ratio and never change them.
     */
    var calorie = 0         // 칼로리
    var carbohydrate = 0    // 탄수화물
    var protein = 0         // 단백질
    var fat = 0             // 지방

    /**
     * Grams currently chosen. It stays 0 until the first successful fetch sets it from the intent
     * or from the serving size.
     */
    var intakeAmount = 0.0        // 섭취량
    lateinit var txtCalorie: TextView
    lateinit var txtCarbohydrate: TextView
    lateinit var txtProtein: TextView
    lateinit var txtFat: TextView

    /**
     * Grams in one serving as reported by the server. It is the step size for the plus and minus
     * buttons and the divisor for ratio.
     */
    var servingAmount = 0.0
    /**
     * The last computed scaling factor. The Add button reads it as it is, so it reflects the most
     * recent amount change.
     */
    var ratio = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        getFoodNutrientDetail(userId, foodNo)
    }

    /**
     * Must run before initViews, because initViews picks the button layout from mealId.
     */
    fun init(){
        val preferences = UserSharedPreferences.getInstance(this@FoodEditActivity)
        userId = preferences.userId
        apiInterface = RetrofitConnection.getRetrofitInterface()
        foodNo = intent.getIntExtra("food_no",0)
        // A missing meal_id extra gives -1, which means add mode.
        mealId = intent.getIntExtra("meal_id",-1)
    }

    fun initViews(){
        txtCalorie = binding.main.txtCalorie
        txtCarbohydrate = binding.main.txtCarbohydrate
        txtProtein = binding.main.txtProtein
        txtFat = binding.main.txtFat

        Log.d(TAG, "mealId : ${mealId}")
        // In edit mode only the Edit button is shown, and in add mode only the Add button.
        if(mealId != -1){
            binding.btnAdd.visibility = View.GONE
            binding.btnEdit.visibility = View.VISIBLE
        }else{
            binding.btnAdd.visibility = View.VISIBLE
            binding.btnEdit.visibility = View.GONE
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp)
        // The title is left blank here and replaced by the food name once the fetch succeeds.
        supportActionBar!!.title = ""

        // Adds one serving. For example, with a 100 g serving, 100 g becomes 200 g, ratio becomes
        // 2, and a base of 250 kcal shows as 500kcal. The scaled values are truncated with toInt.
        binding.ivPlusAmount.setOnClickListener {           // 섭취량 + 버튼
            intakeAmount += servingAmount
            binding.tvIntakeAmount.text = "${intakeAmount}g"

            ratio = intakeAmount / servingAmount
            txtCalorie.text = "${(calorie * ratio).toInt()}kcal"
            txtCarbohydrate.text = "${(carbohydrate * ratio).toInt()}g"
            txtProtein.text = "${(protein * ratio).toInt()}g"
            txtFat.text = "${(fat * ratio).toInt()}g"
        }

        binding.ivMinusAmount.setOnClickListener {           // 섭취량 - 버튼
            // Subtracts only if the result stays above zero, so this button never brings the
            // amount to zero. At 100 g with a 100 g serving nothing happens. After the dialog sets
            // 150 g, one press gives 50 g.
            if(intakeAmount - servingAmount > 0 ){
                intakeAmount -= servingAmount
                binding.tvIntakeAmount.text = "${intakeAmount}g"

                ratio = intakeAmount / servingAmount
                txtCalorie.text = "${(calorie * ratio).toInt()}kcal"
                txtCarbohydrate.text = "${(carbohydrate * ratio).toInt()}g"
                txtProtein.text = "${(protein * ratio).toInt()}g"
                txtFat.text = "${(fat * ratio).toInt()}g"
            }
        }

        binding.tvIntakeAmount.setOnClickListener {         // 섭취량 text 클릭시 머티리얼 다이얼로그가 띄워짐
            MaterialDialog(this@FoodEditActivity).show {
                title(R.string.edit_amount)

                // The prefill shows the amount truncated to an integer. Number-only input limited
                // to 6 digits keeps the value within Int range when parsed.
                input(inputType = InputType.TYPE_CLASS_NUMBER, maxLength = 6, prefill = "${intakeAmount.toInt()}"){    // 다이얼로그로 숫자만 입력받음
                    dialog,text ->
                    val inputNumber = text.toString().toInt()   // 입력받은 값을 int로 형변환
                    // Zero is ignored and the previous amount and nutrient texts stay unchanged.
                    if(inputNumber > 0){
                        intakeAmount = inputNumber.toDouble()
                        binding.tvIntakeAmount.text = "${intakeAmount}g"

                        ratio = intakeAmount / servingAmount
                        Log.d(TAG, "initViews: intakeAmount = ${intakeAmount}")
                        Log.d(TAG, "initViews: servingAmount = ${servingAmount}")
                        Log.d(TAG, "initViews: Ratio = ${ratio}")
                        txtCalorie.text = "${(calorie * ratio).toInt()}kcal"
                        txtCarbohydrate.text = "${(carbohydrate * ratio).toInt()}g"
                        txtProtein.text = "${(protein * ratio).toInt()}g"
                        txtFat.text = "${(fat * ratio).toInt()}g"


                    }
                }
                positiveButton(R.string.ok)
                negativeButton(R.string.cancel)
            }
        }

        binding.btnAdd.setOnClickListener {             // 추가 버튼을 눌렀을시

            // Writes into the intent that started this activity and returns it as the result, so
            // the caller also gets back its original extras next to these.
            intent.putExtra("food_no", foodNo)
            intent.putExtra("food_name", foodName)      // 음식 기본 정보

            // The calorie value is scaled by the current ratio. For example, 250 kcal at a ratio
            // of 1.5 returns 375.
            intent.putExtra("calorie", (calorie * ratio).toInt())
            intent.putExtra("food_amount", intakeAmount.toInt())      // 음식 섭취량 정보

            setResult(RESULT_OK, intent)                                // 추가 버튼을 누를시 result_ok 전달
            finish()
        }

        // Finishes without setResult, so the caller receives Android's default cancelled result.
        binding.btnCancel.setOnClickListener{
             finish()
        }

        binding.btnEdit.setOnClickListener{
            // The edit request is sent asynchronously. Both activities close without waiting for
            // its outcome; a failure is shown as a toast.
            searchEdit()
            FoodAddSearchActivity.activity.finish()   // 검색 액티비티는 종료다.
            finish()
        }

    }

    /**
     * Runs on every onResume, so returning to this screen fetches again. This resets intakeAmount
     * to the intent's amount or to one serving, which discards any amount changed on screen.
     */
    private fun getFoodNutrientDetail(userId : Int,foodNo : Int){

        val call = apiInterface.getFoodNutrientDetail(userId,foodNo)

        // get() waits for the call to finish, so all fields and views below are filled before this
        // method returns. A failed call (null) is treated as an unsuccessful response.
        val response = SynchronizationCall().execute(call).get()

        // On failure only a log line is written, and all fields and texts keep their previous
        // values.
        if(response != null && response.isSuccessful){
            val nutrientObject = response.body() as FoodNutrientDetailData
            servingAmount = nutrientObject.serving.toDouble()

            // An intake_amount extra that is missing or 0.0 falls back to one serving. For
            // example, with a 100 g serving and no extra, the amount is 100 g and ratio is 1.
            if(intent.getDoubleExtra("intake_amount",0.0) == 0.0){
                intakeAmount = nutrientObject.serving.toDouble()
            }else{
                intakeAmount = intent.getDoubleExtra("intake_amount",0.0)
            }
            binding.tvIntakeAmount.text = "${intakeAmount.toInt()}g"

            // The base values are truncated, for example 12.7 g becomes 12, so every scaled value
            // is computed from the truncated figure.
            calorie = nutrientObject.enerc.toInt()
            carbohydrate = nutrientObject.chotdf.toInt()
            protein = nutrientObject.procnp.toInt()
            fat = nutrientObject.fat.toInt()

            foodName = nutrientObject.foodName      // food name
            supportActionBar!!.title = foodName

            ratio = intakeAmount / nutrientObject.serving
            // Only this first fill uses checkMinusValue, so a negative value shows as "-" here.
            // The plus, minus and dialog handlers print the scaled number as it is.
            txtCalorie.text = checkMinusValue((calorie * ratio).toInt(),"kcal")
            txtCarbohydrate.text = checkMinusValue((carbohydrate * ratio).toInt(), "g")
            txtProtein.text = checkMinusValue((protein * ratio).toInt(), "g")
            txtFat.text = checkMinusValue((fat * ratio).toInt(),"g")

            // The nutrient sheet shows per-serving values from the response. It is not scaled by
            // the chosen amount.
            binding.nutrientSheet.tvServing.text = "${checkNoValue(nutrientObject.serving.toDouble())}".plus("g")
            binding.nutrientSheet.tvEnerc.text = "${checkNoValue(nutrientObject.enerc)}".plus("kcal")
            binding.nutrientSheet.tvFat.text ="지방 ".plus("${checkNoValue(nutrientObject.fat)}g")
            binding.nutrientSheet.tvFasatf.text ="포화 지방 ".plus("${checkNoValue(nutrientObject.fasatf)}g")
            binding.nutrientSheet.tvFatrnf.text ="트랜스 지방 ".plus("${checkNoValue(nutrientObject.fatrnf)}g")
            binding.nutrientSheet.tvChole.text ="콜레스테롤 ".plus("${checkNoValue(nutrientObject.chole)}mg")
            binding.nutrientSheet.tvNa.text ="나트륨 ".plus("${checkNoValue(nutrientObject.na)}mg")
            binding.nutrientSheet.tvChotdf.text ="탄수화물 ".plus("${checkNoValue(nutrientObject.chotdf)}g")
            binding.nutrientSheet.tvFibtg.text ="식이섬유 ".plus("${checkNoValue(nutrientObject.fibtg)}g")
            binding.nutrientSheet.tvProcnp.text ="단백질 ".plus("${checkNoValue(nutrientObject.procnp)}g")
            binding.nutrientSheet.tvRetol.text ="비타민A ".plus("${checkNoValue(nutrientObject.retol)}μg")
            binding.nutrientSheet.tvVitc.text ="비타민C ".plus("${checkNoValue(nutrientObject.vitc)}mg")
            binding.nutrientSheet.tvCa.text ="칼슘 ".plus("${checkNoValue(nutrientObject.ca)}mg")
            binding.nutrientSheet.tvFe.text ="철분 ".plus("${checkNoValue(nutrientObject.fe)}mg")

            // Each percentage is value / standard * 100. For example, fat 13 against a standard of
            // 54 gives 24.07, which shows as "24%". Anything whose integer part is 0, such as 0.9,
            // shows as "0%".
            binding.nutrientSheet.tvFatPercent.text = "${checkNoValue((nutrientObject.fat / nutrientObject.fatStandard) * 100)}%"
            binding.nutrientSheet.tvFasatfPercent.text = "${checkNoValue((nutrientObject.fasatf / nutrientObject.fasatfStandard)* 100)}%"
            binding.nutrientSheet.tvFatrnfPercent.text = "${checkNoValue((nutrientObject.fatrnf / nutrientObject.fatrnfStandard)* 100)}%"
            binding.nutrientSheet.tvCholePercent.text = "${checkNoValue((nutrientObject.chole / nutrientObject.choleStandard)* 100)}%"
            binding.nutrientSheet.tvNaPercent.text = "${checkNoValue((nutrientObject.na / nutrientObject.naStandard)* 100)}%"
            binding.nutrientSheet.tvChotdfPercent.text = "${checkNoValue((nutrientObject.chotdf / nutrientObject.chotdfStandard)* 100)}%"
            binding.nutrientSheet.tvFibtgPercent.text = "${checkNoValue((nutrientObject.fibtg / nutrientObject.fibtgStandard)* 100)}%"
            binding.nutrientSheet.tvProcnpPercent.text = "${checkNoValue((nutrientObject.procnp / nutrientObject.procnpStandard)* 100)}%"

        }else{
            Log.d(TAG, "getFoodNutrientDetail: 데이터 가져오기에 실패")
        }
    }

    // 정수부가 0이면 "0", 음수면 "- ", 그 외에는 반올림한 값
    private fun checkNoValue(checkData: Double):String {
            // The truncation check comes before the sign check. So -0.5 gives "0", -1.2 gives "-
            // ", 0.7 gives "0" even though it would round to 1, and 2.5 gives "3" because
            // roundToInt rounds ties upward.
            return if(checkData.toInt() == 0){
            "0" }else if (checkData < 0 ){
            "- " }else{
            "${checkData.roundToInt()}"
        }
    }

    /**
     * For example, (0, "kcal") gives "0kcal", (120, "g") gives "120g", and (-5, "g") gives "-"
     * with no unit.
     */
    private fun checkMinusValue(value : Int, type : String ):String {
        return if(value == 0){
            "0".plus(type) }else if(value < 0 ){
            "-" }else{
            "${value.toString().plus(type)}"
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's up arrow closes the screen. The event is still passed on to super
            // afterwards.
            android.R.id.home ->{
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object{
        private const val TAG = "FoodEditActivity"
    }


    /**
     * Sends meal_id, food_no and the truncated gram amount as the JSON body. The response body is
     * read as a String, and only its success status is checked.
     */
    private fun searchEdit(){
        val changeObject = JsonObject()
        changeObject.addProperty("meal_id", mealId)
        changeObject.addProperty("food_no", foodNo)
        changeObject.addProperty("meal_amount", intakeAmount.toInt())

        Log.d(TAG, "checkValue : ${changeObject}")

        val searchEditCall = apiInterface.editMealV3BySearchFood(changeObject)

        // The callbacks can arrive after this activity has finished, so the toasts use
        // applicationContext rather than the activity.
        searchEditCall.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Success is only logged, and a non-success response shows the same toast as a
                // network failure.
                if(response.isSuccessful){
                    Log.d(TAG, "onResponse:  변경 성공")
                } else Toast.makeText(applicationContext, "음식 수정에 실패했습니다.", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.d(TAG, "onResponse:  변경 실패")
                Toast.makeText(applicationContext, "음식 수정에 실패했습니다.", Toast.LENGTH_SHORT).show()
            }
        })

    }
}
