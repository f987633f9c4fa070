package common.features.touchidfragments;

public class FingerprintUiHelper {
}
