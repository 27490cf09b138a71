// Stands in for the unidentified owner of SuspendLambdaTask's remote and local actions.
package unnamed;

public class Owner {
}
