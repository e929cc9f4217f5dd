// Stand-in for Minecraft 1.14.4 net.minecraft.util.ActionResult (only what RSMC uses).
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> newResult(ActionResultType type, T result) {
        return new ActionResult<>(type, result);
    }

    /** getType */
    public ActionResultType func_188397_a() {
        return type;
    }

    public ActionResultType getType() {
        return func_188397_a();
    }

    /** getResult */
    public T func_188398_b() {
        return result;
    }

    public T getResult() {
        return func_188398_b();
    }
}
