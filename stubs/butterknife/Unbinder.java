// Stand-in for ButterKnife's Unbinder (8-style): what the generated _ViewBinding classes implement.
package butterknife;

public interface Unbinder {
    void unbind();
}
