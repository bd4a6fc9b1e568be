package app.ui;

/** Primary information a ServiceInterface answers with. */
public interface PrimaryInfo {
}
