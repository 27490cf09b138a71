// Stands in for material FloatingActionButtonImpl, as its matrix evaluator records the animation's progress.
package unnamed;

public class MatrixAnimationState {
    public float progress;
}
