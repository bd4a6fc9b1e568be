package app.ui;

/** Secondary information a ServiceInterface answers with. */
public interface SecondaryInfo {
}
