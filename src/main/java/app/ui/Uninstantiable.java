/*
 * Final type with no members, which cannot be subclassed.
 */
package app.ui;

// 不可实例化：使用私有构造器
public final class Uninstantiable {
    private Uninstantiable() {
    }
}
