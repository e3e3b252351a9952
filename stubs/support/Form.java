// Stand-in for the consent SDK's form type (User Messaging Platform, not available here).
package support;

public interface Form {
}
