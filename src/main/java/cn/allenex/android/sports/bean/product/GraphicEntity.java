package cn.allenex.android.sports.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * 图文详情的一块。content 的第一项在图片位置时作为图片地址，在文字位置时逐行显示。
 * Serializable as part of ProductDetailsEntity.
 */
public class GraphicEntity implements Serializable {
    private List<String> content;

    public List<String> getContent() {
        return content;
    }
}
