package app.concurrency

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.IconSpec
import app.ui.theme.AppFontFamily

/**
 * An item with its icon, [title] and [subtitle]: a tap on the item runs [onClick], on the icon
 * [onIconClick], and on the subtitle [onSubtitleClick].
 */
@Composable
fun ActionItem(
    title: String,
    onClick: () -> Any?,
    onIconClick: () -> Any?,
    subtitle: String,
    icon: IconSpec,
    onSubtitleClick: () -> Any?,
    composer: Composer,
    changed: Int,
) {
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon.id), icon.description, Modifier.size(24.dp).clickable { onIconClick() })
        Column(Modifier.padding(horizontal = 12.dp).weight(1f)) {
            Text(title, fontSize = 16.sp, fontFamily = AppFontFamily)
            Text(subtitle, Modifier.clickable { onSubtitleClick() }, fontSize = 14.sp, color = Color.DarkGray, fontFamily = AppFontFamily)
        }
    }
}
