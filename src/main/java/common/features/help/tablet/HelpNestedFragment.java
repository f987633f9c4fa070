package common.features.help.tablet;

public class HelpNestedFragment {
}
