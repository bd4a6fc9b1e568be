package app.ui;

/** Extra information a ServiceInterface answers with. */
public interface ExtraInfo {
}
