/*
 * Shows and edits the signed-in user's profile (nickname, gender, age, height, weight, activity
 * level and goal) in a preference screen hosted by an activity with a back-arrow toolbar. The
 * fragment reads the user id and stored profile from shared-preference wrappers, fetches the
 * nickname from the server and fills every preference summary. Tapping a preference opens a custom
 * dialog. A chosen value goes into the summary at once and is sent through modifyProfile, which
 * writes the stored profile only on a 2xx answer and otherwise redraws all summaries from storage.
 * Nickname edits use their own request.
 */
package com.dormeno.foobi.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dormeno.foobi.R;
import com.dormeno.foobi.utilities.Utils;
import com.dormeno.foobi.utilities.http.MemberInterface;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.ProfileSharedPreferences;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts SettingsProfileFragment in R.id.settings and sets up the toolbar with a back arrow.
 */
public class SettingsProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_profile);

        // A fresh fragment replaces whatever is in the container on every onCreate, including
        // after recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsProfileFragment())
                .commit();

        setSupportActionBar(findViewById(R.id.toolbar_setting));

        // The action bar is null-checked because it only exists once setSupportActionBar has taken
        // the toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("프로필");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_32dp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home. It closes the screen instead of
            // navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Preference screen whose summaries mirror the profile. All edits go through dialogs opened
     * from onPreferenceTreeClick.
     */
    public static class SettingsProfileFragment extends PreferenceFragmentCompat {
        private static final String TAG = "SettingsFragment";

        /**
         * Supplies the user id sent with every request and receives the nickname after a
         * successful update.
         */
        private UserSharedPreferences loginSharedPreferences;
        /**
         * Local copy of the profile. initSummary reads it, and modifyProfile writes it only after
         * the server accepts a change.
         */
        private ProfileSharedPreferences profileSharedPreferences;

        //Retrofit2
        private RetrofitInterface webInterface;
        /**
         * Used for the nickname read and write.
         */
        private MemberInterface memberInterface;

        /**
         * Read once in onCreatePreferences and sent as mem_uid in every request body.
         */
        int userId;
        /**
         * Both the nickname summary and the text the nickname dialog starts with. It stays null
         * until a fetch or an update succeeds.
         */
        String nickname;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey){
            // The preference hierarchy must be inflated first, since settingSummary looks up
            // preferences by key and would otherwise throw.
            setPreferencesFromResource(R.xml.preference_profile, rootKey);

            webInterface = RetrofitConnection.getRetrofitInterface();
            memberInterface = RetrofitConnection.getMemberInterface();

            loginSharedPreferences = new UserSharedPreferences(requireContext());
            userId = loginSharedPreferences.getUserId();
            // Needs memberInterface and userId, so it must follow the two assignments above. Its
            // result must be in the field before initSummary runs.
            getUserNickname();

            profileSharedPreferences = new ProfileSharedPreferences(requireContext());

            // Runs last because it needs both the fetched nickname and profileSharedPreferences.
            initSummary();

        }

        /**
         * Reads the nickname for userId and stores it in the field. It waits for the response by
         * calling get() on the result of SynchronizationCall.execute. The body is parsed as a JSON
         * object and its mem_nickname value is taken. On a failed response or an exception the
         * field keeps its old value.
         */
        private void getUserNickname() {
            try {
                //Retrofit 통신
                Call<String> getUserNicknameCall = memberInterface.getUserNickname(userId);
                Response<String> response = new SynchronizationCall().execute(getUserNicknameCall).get();

                if (response != null && response.isSuccessful() && response.body() != null) {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(response.body());
                    nickname = jsonObject.get("mem_nickname").getAsString();
                }

            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();

            }
        }

        /**
         * Sends {"mem_uid": userId, "nickname": value} and waits for the answer the same way
         * getUserNickname does. The parameter shadows the field, so the field is reached through
         * this.
         */
        private void setUserNickname(String nickname) {
            try {
                JsonObject data = new JsonObject();
                data.addProperty("mem_uid", userId);
                data.addProperty("nickname", nickname);


                //Retrofit 통신
                Call<String> setUserNicknameCall = memberInterface.setUserNickname(data);
                Response<String> response = new SynchronizationCall().execute(setUserNicknameCall).get();

                // The summary, the stored nickname and the field nickname, which prefills the
                // dialog, change only on a successful response with a body.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, "setUserNickname: 결과 = " + response.code());
                    settingSummary("profile_nickname", nickname);
                    loginSharedPreferences.setNickname(nickname);
                    this.nickname = nickname;

                }

            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();

            }
        }

        /**
         * Sets every summary from the nickname field and the stored profile. It also redraws after
         * a failed update. Height is rounded to one decimal and shown as "172.5cm", while weight
         * is shown unrounded, so a stored 65.25 appears as "65.25kg". Codes for gender, activity
         * and goal are turned into labels by Utils.
         */
        private void initSummary() {
            settingSummary("profile_nickname", nickname);
            settingSummary("profile_gender", Utils.transGenderToShow(profileSharedPreferences.getGender()));
            settingSummary("profile_height", transDoubleFormat(String.valueOf(profileSharedPreferences.getHeight())) + "cm");
            settingSummary("profile_weight", profileSharedPreferences.getWeight() + "kg");
            settingSummary("profile_action", Utils.transActionToShow(profileSharedPreferences.getAction()));
            settingSummary("profile_purpose", Utils.transPurposeToShow(profileSharedPreferences.getPurpose()));
            settingSummary("profile_age", profileSharedPreferences.getAge() + "");

        }

        /**
         * Objects.requireNonNull throws NullPointerException if the key is missing from
         * R.xml.preference_profile. A null summary clears the displayed text.
         */
        private void settingSummary(@NonNull String key, String summary) {
            Objects.requireNonNull(this.<Preference>findPreference(key)).setSummary(summary);
        }

        /**
         * Rounds to one decimal by formatting with "%.1f" and parsing the text back. For example,
         * "172.46" becomes "172.5" and then 172.5. Non-numeric input throws NumberFormatException
         * from the first parse.
         */
        private double transDoubleFormat(String value) {
            return Double.parseDouble(String.format(Locale.KOREA, "%.1f", Double.parseDouble(value)));
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // Opens the dialog for the tapped key. Other keys only fall through to the default
            // handling below.
            switch (preference.getKey()) {
                case "profile_nickname":
                    showNicknameDialog();
                    break;
                case "profile_gender":
                    showGenderDialog();
                    break;
                case "profile_age":
                    showAgeDialog();
                    break;
                case "profile_height":
                    showHeightDialog();
                    break;
                case "profile_weight":
                    showWeightDialog();
                    break;
                case "profile_action":
                    showActionDialog();
                    break;
                case "profile_purpose":
                    showPurposeDialog();

            }

            return super.onPreferenceTreeClick(preference);
        }

        /**
         * Opens the nickname editor prefilled with the current nickname field.
         */
        private void showNicknameDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_nickname, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();
            // The dialog is shown before its views are looked up, which works because they come
            // from dialogView, inflated above.
            dialog.show();

            EditText editText = dialogView.findViewById(R.id.et_nickname);
            editText.setText(nickname);

            Button btnSave = dialogView.findViewById(R.id.btn_save);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

            // Trimmed text must be non-empty. Whitespace-only input leaves the dialog open with
            // nothing sent. The dialog closes only after setUserNickname has returned, whatever
            // the result.
            btnSave.setOnClickListener(view -> {
                String editNickname = editText.getText().toString().trim();
                if (editNickname.length() > 0) {
                    setUserNickname(editNickname);
                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(view -> dialog.dismiss());

        }

        /**
         * Two image buttons choose the gender. Each updates the summary first, sends the code "M"
         * or "F", then closes.
         */
        private void showGenderDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_gender, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomRoundedAlertDialog);
            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();
            dialog.show();

            ImageView male = dialogView.findViewById(R.id.iv_male);
            ImageView female = dialogView.findViewById(R.id.iv_female);

            male.setOnClickListener(view -> {
                settingSummary("profile_gender", "남자");
                modifyProfile("gender", "M");
                dialog.dismiss();
            });

            female.setOnClickListener(view -> {
                settingSummary("profile_gender", "여자");
                modifyProfile("gender", "F");
                dialog.dismiss();
            });
        }

        /**
         * Asks for a height. The dismiss listener calls hideKeyboard, which covers save, cancel,
         * back press and outside tap alike.
         */
        private void showHeightDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_height, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomRoundedAlertDialog);
            builder.setView(dialogView);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    hideKeyboard();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();

            EditText editText = dialogView.findViewById(R.id.et_height);
            Button btnSave = dialogView.findViewById(R.id.btn_save);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

            // Prefills the stored height rounded to one decimal, for example 172.46 appears as
            // 172.5.
            editText.setText(String.valueOf(transDoubleFormat(String.valueOf(profileSharedPreferences.getHeight()))));

            // Only onTextChanged does anything here: the save button is marked not clickable while
            // the field is empty.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        btnSave.setClickable(false);

                    } else {
                        btnSave.setClickable(true);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Focus is requested before showKeyboard so the keyboard types into this field.
            editText.requestFocus();

            btnSave.setOnClickListener(view -> {
                // The save handler checks for empty text itself rather than relying on the
                // clickable state.
                // The field takes digits and one '.', so '.' alone, which is no number, is ignored
                // like empty text.
                if (editText.getText().length() > 0 && !editText.getText().toString().equals(".")) {
                    // For example, text "172.46" gives 172.5, shown as "172.5cm" and sent as
                    // "172.5". modifyProfile parses it back into a JSON number.
                    double editHeight = transDoubleFormat(editText.getText().toString());

                    settingSummary("profile_height", editHeight + "cm");
                    modifyProfile("height", String.valueOf(editHeight));

                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(view -> dialog.dismiss());

            showKeyboard();
        }

        /**
         * Same flow as showHeightDialog, but for weight.
         */
        private void showWeightDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_weight, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),R.style.CustomRoundedAlertDialog);
            builder.setView(dialogView);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    hideKeyboard();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();

            EditText editText = dialogView.findViewById(R.id.et_weight);
            Button btnSave = dialogView.findViewById(R.id.btn_save);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

            // Unlike the weight summary, the prefill is rounded to one decimal.
            editText.setText(String.valueOf(transDoubleFormat(String.valueOf(profileSharedPreferences.getWeight()))));

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        btnSave.setClickable(false);

                    } else {
                        btnSave.setClickable(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            editText.requestFocus();

            btnSave.setOnClickListener(view -> {
                // Empty text and a lone '.' are ignored, as in the height dialog.
                if (editText.getText().length() > 0 && !editText.getText().toString().equals(".")) {
                    // For example, "70.04" becomes 70.0, shown as "70.0kg".
                    double editWeight = transDoubleFormat(editText.getText().toString());

                    settingSummary("profile_weight", editWeight + "kg");
                    modifyProfile("weight", String.valueOf(editWeight));

                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(view -> dialog.dismiss());

            showKeyboard();
        }

        /**
         * Same flow as the height dialog, but with a whole number and no rounding.
         */
        private void showAgeDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_age, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomRoundedAlertDialog);
            builder.setView(dialogView);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    hideKeyboard();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();

            EditText editText = dialogView.findViewById(R.id.et_age);
            Button btnSave = dialogView.findViewById(R.id.btn_save);
            Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

            editText.setText(String.valueOf(profileSharedPreferences.getAge()));

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        btnSave.setClickable(false);

                    } else {
                        btnSave.setClickable(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            editText.requestFocus();

            btnSave.setOnClickListener(view -> {
                // Only empty text is rejected here. Text that Integer.parseInt cannot read throws.
                if(editText.getText().length() > 0) {
                    int editAge = Integer.parseInt(editText.getText().toString());

                    settingSummary("profile_age", editAge + "");
                    modifyProfile("age", String.valueOf(editAge));

                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(view -> dialog.dismiss());

            showKeyboard();
        }

        /**
         * Four buttons map to activity codes 1 to 4 in the order inactive, low, active and very
         * active. The code is sent as text and turned into an integer in modifyProfile.
         */
        private void showActionDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_action, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomRoundedAlertDialog);
            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();
            dialog.show();

            Button inaction = dialogView.findViewById(R.id.btn_inaction);
            Button lowAction = dialogView.findViewById(R.id.btn_low_action);
            Button action = dialogView.findViewById(R.id.btn_action);
            Button veryAction = dialogView.findViewById(R.id.btn_very_action);

            inaction.setOnClickListener(view -> {
                settingSummary("profile_action", "비활동적");
                modifyProfile("action", "1");
                dialog.dismiss();
            });

            lowAction.setOnClickListener(view -> {
                settingSummary("profile_action", "저활동적");
                modifyProfile("action", "2");
                dialog.dismiss();
            });

            action.setOnClickListener(view -> {
                settingSummary("profile_action", "활동적");
                modifyProfile("action", "3");
                dialog.dismiss();
            });

            veryAction.setOnClickListener(view -> {
                settingSummary("profile_action", "매우 활동적");
                modifyProfile("action", "4");
                dialog.dismiss();
            });
        }

        /**
         * Three buttons map to goal codes L (lose), M (maintain) and G (gain).
         */
        private void showPurposeDialog() {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_purpose, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomRoundedAlertDialog);
            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();
            dialog.show();

            Button weightLoss = dialogView.findViewById(R.id.btn_loss_weight);
            Button maintainWeight = dialogView.findViewById(R.id.btn_maintain_weight);
            Button gainWeight = dialogView.findViewById(R.id.btn_gain_weight);

            weightLoss.setOnClickListener(view -> {
                settingSummary("profile_purpose", "체중 감소");
                modifyProfile("purpose", "L");
                dialog.dismiss();
            });

            maintainWeight.setOnClickListener(view -> {
                settingSummary("profile_purpose", "체중 유지");
                modifyProfile("purpose", "M");
                dialog.dismiss();
            });

            gainWeight.setOnClickListener(view -> {
                settingSummary("profile_purpose", "체중 증가");
                modifyProfile("purpose", "G");
                dialog.dismiss();
            });
        }


        /**
         * Builds {"mem_uid", "profile_type", "value"} and sends it asynchronously through
         * editProfile. The JSON type of value depends on type: text for gender and purpose, a
         * double for height and weight, an integer for action and age. For example, ("age", "30")
         * sends "value": 30. Any other type sends no value at all. The callback writes the same
         * parsed value to ProfileSharedPreferences, so the local copy matches what was sent.
         */
        private void modifyProfile(String type, String value) {
            Log.d(TAG, "modifyProfile: called");
            JsonObject data = new JsonObject();
            data.addProperty("mem_uid", userId);
            data.addProperty("profile_type", type);

            if (type.equals("gender") || type.equals("purpose")) {
                data.addProperty("value", value);

            } else if (type.equals("height") || type.equals("weight")) {
                data.addProperty("value", Double.parseDouble(value));

            } else if (type.equals("action") || type.equals("age")) {
                data.addProperty("value", Integer.parseInt(value));
            }

            // enqueue returns at once, so the dialog that called this closes before any answer
            // arrives.
            webInterface.editProfile(data).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.d(TAG, "onResponse: response code = " + response.code());

                    // Only a 2xx code updates ProfileSharedPreferences. The body is not read, and
                    // any other answer is handled as a failure.
                    if (response.isSuccessful()) {
                        Log.d(TAG, "onResponse: 프로필 변경 성공");

                        if (type.equals("gender")) {
                            profileSharedPreferences.setGender(value);

                        } else if (type.equals("height")) {
                            profileSharedPreferences.setHeight(Double.parseDouble(value));

                        } else if (type.equals("weight")) {
                            profileSharedPreferences.setWeight(Double.parseDouble(value));

                        } else if (type.equals("action")) {
                            profileSharedPreferences.setAction(Integer.parseInt(value));

                        } else if (type.equals("purpose")) {
                            profileSharedPreferences.setPurpose(value);

                        } else if (type.equals("age")) {
                            profileSharedPreferences.setAge(Integer.parseInt(value));
                            Log.d(TAG, "onResponse: " + profileSharedPreferences.getAge());
                        }
                    } else onFailure(call, null);
                }

                // The dialog already showed the new value. The stored profile is unchanged, so the
                // summaries show it again and the user is told.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The answer can arrive after the fragment has left its activity. Without this
                    // check, requireContext would throw IllegalStateException.
                    if (!isAdded()) return;
                    initSummary();
                    Toast.makeText(requireContext(), "네트워크 연결이 불안정합니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Asks the input method manager to toggle the soft keyboard, with SHOW_FORCED for showing.
         * Each text-entry dialog calls this after focusing its field.
         */
        private void showKeyboard() {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }

        /**
         * Also a toggle, not an explicit hide, so the result depends on whether the keyboard is
         * showing at that moment. It is called from the dismiss listeners of the height, weight
         * and age dialogs.
         */
        private void hideKeyboard() {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }

        }
    }
}
