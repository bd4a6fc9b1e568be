package app.ui;

/** Content information a ServiceInterface answers with. */
public interface ContentInfo {
}
