/*
 * Shows a fingerprint prompt in a retained dialog for LoginActivity, which must host it because
 * onAttach casts the context. onCreateView builds a FingerprintUiHelper bound to the icon and
 * status views. onResume starts it listening with the crypto object from setCryptoObject while the
 * stage is FINGERPRINT, and onPause stops it. The helper reports back through onAuthenticated,
 * which dismisses and notifies the activity, and onError, which only stops listening.
 */
package common.features.touchidfragments;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivibex.phillip.R;

import common.features.login.LoginActivity;
import common.utils.PoemsMobileUtils;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.X509EncodedKeySpec;

import utils.MSFLog;

public class FingerprintAuthenticationDialogFragment extends DialogFragment implements TextView.OnEditorActionListener, FingerprintUiHelper.Callback {

    private Button mCancelButton;
    private CheckBox mUseFingerprintFutureCheckBox;
    private SharedPreferences mSharedPreferences;
    private FingerprintManager.CryptoObject mCryptoObject;
    private FingerprintUiHelper mFingerprintUiHelper;
    private LoginActivity mActivity;
    /**
     * Decides whether onResume listens for a fingerprint; setStage changes it, and verifyPassword
     * returns it to FINGERPRINT once a key pair is created.
     */
    private Stage mStage = Stage.FINGERPRINT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the crypto object and stage across configuration changes; the helper is still
        // rebuilt in each onCreateView.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        enroll();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        mCancelButton = (Button) v.findViewById(com.brivibex.core.R.id.cancel_button);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // mActivity is set only in onAttach; the guard skips the callback when that has
                // not happened.
                if (mActivity != null)
                    mActivity.setTouchIdLayoutEnabled(true);
            }
        });

        View fingerprintContent = v.findViewById(R.id.fingerprint_container);
        FingerprintManager manager = getContext().getSystemService(FingerprintManager.class);
        mFingerprintUiHelper = new FingerprintUiHelper.FingerprintUiHelperBuilder(manager)
                .build((ImageView) v.findViewById(R.id.fingerprint_icon),
                        (TextView) v.findViewById(R.id.fingerprint_status), this);
        updateStage();

        return v;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        if (mStage == Stage.FINGERPRINT) {
            // mCryptoObject is whatever setCryptoObject last stored, or null if it was never
            // called, so callers set it before the dialog resumes.
            mFingerprintUiHelper.startListening(mCryptoObject,getActivity().getApplicationContext());
        }
    }

    public void setStage(Stage stage) {
        mStage = stage;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on every pause frees the sensor while hidden; onResume restarts it only in the
        // FINGERPRINT stage.
        mFingerprintUiHelper.stopListening();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (LoginActivity)context;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        mCryptoObject = cryptoObject;
    }

    private void enroll() {
        try {
            // Opens the Android key store and reads the certificate under the alias, deriving its
            // public key, key factory and X.509 spec; key store, certificate, algorithm and I/O
            // failures are logged, not thrown.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            Certificate certificate = keyStore.getCertificate("phillipKey");
            PublicKey publicKey = certificate.getPublicKey();
            KeyFactory keyFactory = KeyFactory.getInstance(publicKey.getAlgorithm());
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey.getEncoded());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void verifyPassword() {

        // Only the newly enrolled stage saves the opt-in choice; in every stage the dialog is
        // dismissed at the end.
        if (mStage == Stage.NEW_FINGERPRINT_ENROLLED) {
            mSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = mSharedPreferences.edit();

            editor.putBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                    mUseFingerprintFutureCheckBox.isChecked());
            editor.apply();

            // A key pair is created only when the user opted in, and only then does the stage go
            // back to FINGERPRINT.
            if (mUseFingerprintFutureCheckBox.isChecked()) {
                PoemsMobileUtils.createKeyPair();
                mStage = Stage.FINGERPRINT;
            }
        }
        dismiss();
    }

    /**
     * Updates the dialog UI according to the current stage.
     */
    private void updateStage() {
        switch (mStage) {
            case FINGERPRINT:
                mCancelButton.setText(R.string.CANCEL);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME Go action submits through verifyPassword and returns true to consume the event;
        // other actions return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            verifyPassword();
            return true;
        }
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAuthenticated() {
        // Callback from FingerprintUiHelper. Close the dialog and notify the activity.
        if (getDialog() !=  null)
            dismiss();
        // Runs even when getDialog() is null, so the activity learns of success whether or not the
        // fragment is shown as a dialog.
        mActivity.onSuccessFullAuth();
    }

    @Override
    public void onError() {
        // The dialog stays open after an error, and listening does not restart until the next
        // onResume.
        mFingerprintUiHelper.stopListening();
    }

    /**
     * Enumeration to indicate which authentication method the user is trying to authenticate with.
     */
    public enum Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED
    }

}
