package common.ui;
public class MSFDialog { public enum Action { OK } public interface DialogListener { void alertDialogAction(Action action, Object... params); } public interface HTMLLinkListener { void htmlLinkAction(); } }
