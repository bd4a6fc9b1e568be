package app.ui;

/** Detail information a ServiceInterface answers with. */
public interface DetailInfo {
}
