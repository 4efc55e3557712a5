/*
 * Shows one logged meal item's nutrients, lets the user change its gram intake in serving-sized
 * steps, and saves or deletes the entry on the server. Intent extras fill the fields first. Then
 * either the extras themselves (custom entries, custom_edit "Y") or a FoodViewModel LiveData
 * result supply the serving size and the per-serving macros. The plus and minus handlers share
 * these fields and rescale the four macro totals from them. Saving reads its response before going
 * on, deleting enqueues a callback, and each closes the screen only on success.
 */
package com.dormeno.foobi.home.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dormeno.foobi.R
import com.dormeno.foobi.databinding.ActivityFoodInfoBinding
import com.dormeno.foobi.home.data.FoodNutrientDetailData
import com.dormeno.foobi.home.viewmodel.FoodViewModel
import com.dormeno.foobi.utilities.http.RetrofitConnection
import com.dormeno.foobi.utilities.http.RetrofitInterface
import com.dormeno.foobi.utilities.http.SynchronizationCall
import com.dormeno.foobi.utilities.shared.UserSharedPreferences
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FoodInfoActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "FoodInfoActivity"
    }

    private lateinit var binding: ActivityFoodInfoBinding
    private lateinit var viewModel: FoodViewModel
    private lateinit var apiInterface: RetrofitInterface
    /**
     * Signed-in user id, used only to fetch nutrient details; the save and delete requests
     * identify the entry without it.
     */
    private var userId = 0
    private var foodNo = 0
    private var mealId = 0
    /**
     * Current intake in grams; the steppers change it by servingAmount and the save button sends
     * it as meal_amount.
     */
    private var intakeAmount = 0
    /**
     * Gram size of one serving, used both as the stepper increment and as the divisor for scaling.
     * It stays 0 until fetched data or a custom entry sets it, which is what the click guards
     * check for.
     */
    private var servingAmount = 0
    /**
     * Per-serving macro values as whole numbers; their Double sources are cut by toInt, so 12.9
     * becomes 12.
     */
    private var carbohydrate = 0
    private var protein = 0
    private var fat = 0
    private var calorie = 0
    /**
     * Filled from the custom_* and intake_* extras, and copied into the working fields only when
     * customEdit is "Y".
     */
    private var customAmount = 0
    private var customKcal = 0.0
    private var customChotdf = 0.0
    private var customFat = 0.0
    private var customProcnp = 0.0
    private var customEdit = ""
    private var customServingAmount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView so binding.root is the attached layout and every later
        // view lookup goes through binding.
        binding = ActivityFoodInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must come first: initViews reads the extras' fields, apiInterface and viewModel.
        init()
        initViews()
    }

    /**
     * Missing integer extras default to 0 and missing double extras to 0.0. custom_edit has no
     * default, so the !! below requires the caller to put it in the intent.
     */
    private fun init() {
        userId = UserSharedPreferences(this).getUserId()
        foodNo = intent.getIntExtra("food_no", 0)
        mealId = intent.getIntExtra("meal_id", 0)
        intakeAmount = intent.getIntExtra("intake_amount", 0)
        customEdit = intent.getStringExtra("custom_edit")!!
        // Reads the same intake_amount key as intakeAmount, so both start equal; the custom branch
        // of initViews copies it back.
        customAmount = intent.getIntExtra("intake_amount", 0)
        customKcal = intent.getDoubleExtra("intake_kcal", 0.0)
        customChotdf = intent.getDoubleExtra("intake_chotdf", 0.0)
        customFat = intent.getDoubleExtra("intake_fat", 0.0)
        customProcnp = intent.getDoubleExtra("intake_procnp", 0.0)
        customServingAmount = intent.getIntExtra("serving_amount", 0)

        apiInterface = RetrofitConnection.getRetrofitInterface()
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(FoodViewModel::class.java)
    }

    private fun initViews() {

        setSupportActionBar(binding.toolbar)
        // setSupportActionBar has just installed the toolbar, so supportActionBar is non-null here
        // and the !! holds.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp) // 뒤로가기 물표 수정
        supportActionBar!!.title = ""

//      섭취량 초기화
        binding.tvIntakeAmount.text = "${intakeAmount}g"

//      섭취량 추가
        binding.ivPlusAmount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // No serving step yet (data still loading, or a custom entry without one).
                if (servingAmount == 0) return
                // Grows by one serving per tap with no upper bound: 100 g with a 100 g serving
                // becomes 200 g.
                intakeAmount += servingAmount
                binding.tvIntakeAmount.text = "${intakeAmount}g"

                // Integer division counts whole servings and drops the rest: 250 g / 100 g gives
                // 2, so a 150 kcal serving shows 300kcal.
                val serving = intakeAmount / servingAmount
                binding.main.txtCalorie.text = (calorie * serving).toString() + "kcal"
                binding.main.txtCarbohydrate.text = (carbohydrate * serving).toString() + "g"
                binding.main.txtProtein.text = (protein * serving).toString() + "g"
                binding.main.txtFat.text = (fat * serving).toString() + "g"
            }
        })

//      섭취량 감소
        binding.ivMinusAmount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Strictly greater than zero, so the last serving is never removed. With 100 g
                // intake and a 100 g serving, 100 - 100 = 0, so nothing changes. Without a serving
                // step nothing changes either.
                if (servingAmount > 0 && (intakeAmount - servingAmount) > 0) {
                    // Mirrors the plus handler: going from 300 g to 200 g with a 100 g serving
                    // gives serving 2, so each total is twice its per-serving value.
                    intakeAmount -= servingAmount
                    binding.tvIntakeAmount.text = "${intakeAmount}g"

                    val serving = intakeAmount / servingAmount
                    binding.main.txtCalorie.text = (calorie * serving).toString() + "kcal"
                    binding.main.txtCarbohydrate.text = (carbohydrate * serving).toString() + "g"
                    binding.main.txtProtein.text = (protein * serving).toString() + "g"
                    binding.main.txtFat.text = (fat * serving).toString() + "g"
                }

            }
        })

//      음식 정보 업데이트
        binding.btnFoodSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Sends the current intakeAmount, including any stepper taps, with customEdit
                // passed through as the entry's custom flag.
                updateIntakeAmountToServer(mealId, foodNo, intakeAmount, customEdit)
            }
        })

//      음식 삭제
        binding.btnFoodDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only mealId identifies the row to delete; food number and amounts are not sent.
                deleteFoodToServer(mealId)
            }
        })

        // Custom entries take the serving size and macros from the extras and skip the network
        // fetch, so the toolbar title stays empty.
        if (customEdit == "Y") {
            intakeAmount = customAmount
            servingAmount = customServingAmount
            // toInt truncates toward zero, so 7.8 shows as 7g.
            carbohydrate = customChotdf.toInt()
            fat = customFat.toInt()
            protein = customProcnp.toInt()
            calorie = customKcal.toInt()

            // Shown as received, without the intakeAmount / servingAmount scaling that the stepper
            // handlers apply.
            binding.main.txtCalorie.text = calorie.toString() + "kcal"
            binding.main.txtCarbohydrate.text = carbohydrate.toString() + "g"
            binding.main.txtProtein.text = protein.toString() + "g"
            binding.main.txtFat.text = fat.toString() + "g"

        } else {
//      음식 정보 가져오기
            getFoodNutrientDetail(userId, foodNo)
        }

    }

    /**
     * The toolbar up arrow (android.R.id.home) finishes the activity; the call still falls through
     * to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the progress bar until the first result arrives. The observer is bound to this
     * activity's lifecycle, so updates arrive only while it is started and stop when it is
     * destroyed.
     */
    private fun getFoodNutrientDetail(userId: Int, foodNo : Int) {
        binding.progress.visibility = View.VISIBLE

        viewModel.getFoodNutrientData(userId, foodNo).observe(this, object : Observer<FoodNutrientDetailData> {
            override fun onChanged(foodNutrientDetailData: FoodNutrientDetailData) {
                binding.progress.visibility = View.GONE
                // Overwrites the fields the stepper handlers read; taps made before this runs are
                // ignored by their servingAmount guards.
                servingAmount = foodNutrientDetailData.serving

                calorie = foodNutrientDetailData.enerc.toInt()
                carbohydrate = foodNutrientDetailData.chotdf.toInt()
                protein = foodNutrientDetailData.procnp.toInt()
                fat = foodNutrientDetailData.fat.toInt()

                supportActionBar!!.title = foodNutrientDetailData.foodName

                // Needs a nonzero serving from the data: integer division by 0 throws
                // ArithmeticException, and no guard like the handlers' covers this path.
                val serving = intakeAmount / foodNutrientDetailData.serving
                binding.main.txtCalorie.text = (calorie * serving).toString() + "kcal"
                binding.main.txtCarbohydrate.text = (carbohydrate * serving).toString() + "g"
                binding.main.txtProtein.text = (protein * serving).toString() + "g"
                binding.main.txtFat.text = (fat * serving).toString() + "g"

                // serving is an Int, widened to Double only to reuse checkNoValue's formatting.
                binding.nutrientSheet.tvServing.text = checkNoValue(foodNutrientDetailData.serving.toDouble()) + "g"

                binding.nutrientSheet.tvEnerc.text = checkNoValue(foodNutrientDetailData.enerc) + "kcal"
                binding.nutrientSheet.tvFat.text = "지방 " + checkNoValue(foodNutrientDetailData.fat) + "g"
                binding.nutrientSheet.tvFasatf.text = "포화 지방 " + checkNoValue(foodNutrientDetailData.fasatf) + "g"
                binding.nutrientSheet.tvFatrnf.text = "트랜스 지방 " + checkNoValue(foodNutrientDetailData.fatrnf) + "g"
                binding.nutrientSheet.tvChole.text = "콜레스테롤 " + checkNoValue(foodNutrientDetailData.chole) + "mg"
                binding.nutrientSheet.tvNa.text = "나트륨 " + checkNoValue(foodNutrientDetailData.na) + "mg"
                binding.nutrientSheet.tvChotdf.text = "탄수화물 " + checkNoValue(foodNutrientDetailData.chotdf) + "g"
                binding.nutrientSheet.tvFibtg.text = "식이섬유 " + checkNoValue(foodNutrientDetailData.fibtg) + "g"
                binding.nutrientSheet.tvProcnp.text = "단백질 " + checkNoValue(foodNutrientDetailData.procnp) + "g"
                binding.nutrientSheet.tvRetol.text = "비타민A " + checkNoValue(foodNutrientDetailData.retol) + "μg"
                binding.nutrientSheet.tvVitc.text = "비타민C " + checkNoValue(foodNutrientDetailData.vitc) + "mg"
                binding.nutrientSheet.tvCa.text = "칼슘 " + checkNoValue(foodNutrientDetailData.ca) + "mg"
                binding.nutrientSheet.tvFe.text = "철분 " + checkNoValue(foodNutrientDetailData.fe) + "mg"

                // Percent of the reference amount: fat 13 over fatStandard 54 gives 24.07, shown
                // as "24%". This is Double arithmetic, so a zero standard yields NaN or Infinity
                // instead of throwing; NaN prints "0" through checkNoValue.
                binding.nutrientSheet.tvFatPercent.text = checkNoValue((foodNutrientDetailData.fat / foodNutrientDetailData.fatStandard) * 100) + "%"
                binding.nutrientSheet.tvFasatfPercent.text = checkNoValue((foodNutrientDetailData.fasatf / foodNutrientDetailData.fasatfStandard) * 100) + "%"
                binding.nutrientSheet.tvFatrnfPercent.text = checkNoValue((foodNutrientDetailData.fatrnf / foodNutrientDetailData.fatrnfStandard) * 100) + "%"
                binding.nutrientSheet.tvCholePercent.text = checkNoValue((foodNutrientDetailData.chole / foodNutrientDetailData.choleStandard) * 100) + "%"
                binding.nutrientSheet.tvNaPercent.text = checkNoValue((foodNutrientDetailData.na / foodNutrientDetailData.naStandard) * 100) + "%"
                binding.nutrientSheet.tvChotdfPercent.text = checkNoValue((foodNutrientDetailData.chotdf / foodNutrientDetailData.chotdfStandard) * 100) + "%"
                binding.nutrientSheet.tvFibtgPercent.text = checkNoValue((foodNutrientDetailData.fibtg / foodNutrientDetailData.fibtgStandard) * 100) + "%"
                binding.nutrientSheet.tvProcnpPercent.text = checkNoValue((foodNutrientDetailData.procnp / foodNutrientDetailData.procnpStandard) * 100) + "%"
            }

        })

    }

    /**
     * Formats a nutrient as a whole-number string. toInt truncates toward zero, so any value above
     * -1 and below 1 (0.6, -0.4) prints "0", as does NaN.
     */
    private fun checkNoValue(checkData: Double): String {
//        나트륨, 탄수화물, 단백질 처럼 단위가 소수점인 정보를 검사하여 반환하는 함수 0일 때 0을 반환함
        return if (checkData.toInt() == 0) {
            "0"
        } else {
            // Reached only for values of -1 or lower, which print "- " instead of a number.
            if(checkData < 0){
                "- "
            } else {
                // roundToInt rounds halves up, so 12.5 prints "13" and 12.4 prints "12".
                checkData.roundToInt().toString()
            }
        }
    }

    private fun updateIntakeAmountToServer(mealId : Int, foodNo : Int, mealAmount : Int, custom : String) {
//        섭취량 업데이트
        // Request body for modifyMealData. meal_unit is always "g", matching the gram-based
        // intakeAmount.
        val jsonObject = JsonObject()
        jsonObject.addProperty("meal_id", mealId)
        jsonObject.addProperty("food_no", foodNo)
        jsonObject.addProperty("meal_amount", mealAmount)
        jsonObject.addProperty("meal_unit", "g")
        jsonObject.addProperty("custom_edit", custom)

        // SynchronizationCall executes the Retrofit call, and get() yields its response, which may
        // be null, as the check below allows.
        val asyncCall = apiInterface.modifyMealData(jsonObject)
        val executeCall = SynchronizationCall().execute(asyncCall)

        val response = executeCall.get()

        // Only a successful response closes the screen. On failure, or with no response at all
        // (offline), the screen stays open so the user can retry.
        if(response != null && response.isSuccessful){
            Log.d(TAG, "updateIntakeAmountToServer: 음식 수정 성공")
            finish()
        } else {
            Toast.makeText(applicationContext,"저장에 실패했습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike saving, deletion runs through enqueue; Retrofit on Android delivers the callbacks on
     * the main thread, so finish() there runs on the UI thread.
     */
    private fun deleteFoodToServer(mealId: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("meal_id", mealId)

        val call = apiInterface.deleteMeal(jsonObject)

        // A null call simply skips the request, with no message to the user.
        if(call != null) {
            call.enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    // A non-success response neither closes the screen nor informs the user.
                    if(response.isSuccessful) {
                        Log.d(TAG, "onResponse: 음식 삭제 성공")
                        finish()
                    }

                }

                // Network or conversion failures are only logged, and the screen stays open.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    Log.d(TAG, "onFailure: 음식 삭제 실패")
                }

            })
        }


    }
}
