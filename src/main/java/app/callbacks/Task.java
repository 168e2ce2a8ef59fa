/*
 * Base for units of work run by calling execute, which may throw any checked exception.
 */
package app.callbacks;

public abstract class Task
{
    public abstract void execute() throws Exception;
}
