// Stand-in for image request options in the shape of Glide 4's RequestOptions, under the shrunk
// names the project calls: e() centre-crop, a(resId) placeholder.
package ia;

public class f_2 {
    public int placeholder;
    public boolean centerCrop;

    public f_2 e() {
        centerCrop = true;
        return this;
    }

    public f_2 a(int resId) {
        placeholder = resId;
        return this;
    }
}
