/*
 * Lays out text in three composables: a node's title over its optional text, a section heading
 * over one line per item, and a tappable row whose value has a tap handler of its own. The
 * composer and changed parameters are taken but not read, so what shows depends only on the other
 * arguments.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.node.NodeSpec
import app.sections.Section
import app.ui.theme.AppFontFamily

/** A title over its text. */
@Composable
fun NodeContent(spec: NodeSpec, composer: Composer, changed: Int) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(spec.title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
        // With a null text only the title shows, and nothing is kept in the text's place.
        spec.text?.let { Text(it, fontSize = 14.sp, color = Color.DarkGray, fontFamily = AppFontFamily) }
    }
}

/** A heading over the texts of [items]. */
@Composable
fun SectionList(section: Section, items: List<*>, composer: Composer, changed: Int) {
    Column(Modifier.fillMaxWidth()) {
        Text(section.title, Modifier.padding(vertical = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
        // Each item shows its toString, so any element type works and a null element reads "null";
        // an empty list leaves the heading alone.
        for (item in items) Text(item.toString(), Modifier.padding(vertical = 4.dp), fontSize = 16.sp, fontFamily = AppFontFamily)
    }
}

/**
 * A row of [title], [label] and [value] with [hint] under them; a tap on the row runs [onClick], a
 * tap on the value runs [onValueClick].
 */
@Composable
fun DetailRow(
    title: String,
    onClick: () -> Any?,
    onValueClick: () -> Any?,
    label: String,
    hint: String,
    value: String,
    composer: Composer,
    changed: Int,
) {
    // Clickable comes before padding, so the vertical padding is part of the row's tap area.
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp)) {
        Row {
            Text(title, fontSize = 16.sp, fontFamily = AppFontFamily)
            Text(label, Modifier.padding(start = 8.dp), fontSize = 16.sp, color = Color.DarkGray)
            Text(value, Modifier.padding(start = 8.dp).clickable { onValueClick() }, fontSize = 16.sp)
        }
        Text(hint, fontSize = 12.sp, color = Color.Gray)
    }
}
