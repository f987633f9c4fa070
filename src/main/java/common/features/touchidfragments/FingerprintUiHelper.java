package common.features.touchidfragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivibex.phillip.R;

/**
 * Listens to the fingerprint sensor for the fingerprint dialog and shows the state in its status
 * text. A recognised finger is reported through Callback.onAuthenticated, a sensor error through
 * Callback.onError; a finger that is not recognised only updates the text, so the user can try
 * again.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    private final FingerprintManager mFingerprintManager;
    private final ImageView mIcon;
    private final TextView mErrorTextView;
    private final Callback mCallback;
    /**
     * Non-null while listening; cancelling it stops the sensor.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * Set by stopListening, so the cancel error that cancelling raises is not reported as a
     * failure.
     */
    private boolean mSelfCancelled;

    private FingerprintUiHelper(FingerprintManager fingerprintManager, ImageView icon, TextView errorTextView,
                                Callback callback) {
        mFingerprintManager = fingerprintManager;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mCallback = callback;
    }

    /**
     * Fingerprints can be used when the device has a sensor, at least one finger is enrolled and
     * the app holds the fingerprint permission.
     */
    public boolean isFingerprintAuthAvailable(Context context) {
        if (mFingerprintManager == null) {
            return false;
        }
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening for a finger. Does nothing when fingerprints cannot be used on this device.
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject, Context context) {
        if (!isFingerprintAuthAvailable(context)) {
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0, this, null);
        mIcon.setEnabled(true);
        mErrorTextView.setText(R.string.fingerprint_hint);
    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!mSelfCancelled) {
            mErrorTextView.setText(errString);
            mIcon.setEnabled(false);
            mCallback.onError();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        mErrorTextView.setText(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        mErrorTextView.setText(R.string.fingerprint_not_recognized);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        mErrorTextView.setText(R.string.fingerprint_success);
        mCancellationSignal = null;
        mCallback.onAuthenticated();
    }

    /**
     * What the dialog is told about the outcome.
     */
    public interface Callback {

        void onAuthenticated();

        void onError();
    }

    /**
     * Builds helpers that use one FingerprintManager.
     */
    public static class FingerprintUiHelperBuilder {

        private final FingerprintManager mFingerprintManager;

        public FingerprintUiHelperBuilder(FingerprintManager fingerprintManager) {
            mFingerprintManager = fingerprintManager;
        }

        public FingerprintUiHelper build(ImageView icon, TextView errorTextView, Callback callback) {
            return new FingerprintUiHelper(mFingerprintManager, icon, errorTextView, callback);
        }
    }
}
