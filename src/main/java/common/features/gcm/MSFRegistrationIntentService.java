package common.features.gcm;

public class MSFRegistrationIntentService {
}
