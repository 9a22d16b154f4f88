// Copies the sources named by build-sources.txt (plus -Dextra.sources=a,b for a try-compile) into ${staged.src},
// keeping their path below src/main/java, src/main/kotlin or stubs/. Entries: a file, a folder, or a glob (** allowed);
// '!' excludes what it matches from the entries above; '#' starts a comment. An entry that matches nothing fails.
import java.nio.file.*

def base = project.basedir.toPath()
def staged = Paths.get(project.properties['staged.src'])
def roots = ['src/main/java/', 'src/main/kotlin/', 'stubs/']

def all = []
roots.each { r ->
    def d = base.resolve(r)
    if (Files.isDirectory(d)) Files.walk(d).withCloseable { s ->
        s.filter { Files.isRegularFile(it) && (it.toString().endsWith('.kt') || it.toString().endsWith('.java')) }
         .forEach { all << base.relativize(it).toString().replace('\\', '/') }
    }
}
def matcher = { String entry ->
    entry = entry.replaceAll('/+$', '')
    if (entry.contains('*') || entry.contains('?')) {
        def m = FileSystems.default.getPathMatcher('glob:' + entry)
        return all.findAll { m.matches(Paths.get(it)) }
    }
    all.findAll { it == entry || it.startsWith(entry + '/') }
}
def chosen = new LinkedHashSet()
def entries = []
def list = base.resolve('build-sources.txt')
if (Files.exists(list)) list.toFile().readLines().eachWithIndex { l, i -> entries << ["build-sources.txt:${i + 1}", l] }
(project.properties['extra.sources'] ?: System.getProperty('extra.sources') ?: '').split(',').each { entries << ['-Dextra.sources', it] }
entries.each { where, raw ->
    def line = raw.replaceAll('#.*', '').trim()
    if (!line) return
    boolean exclude = line.startsWith('!')
    if (exclude) line = line.substring(1).trim()
    def hits = matcher(line)
    if (hits.isEmpty()) throw new IllegalStateException("$where: '$line' matches no source file")
    if (exclude) chosen.removeAll(hits) else chosen.addAll(hits)
}
def targetOf = { String rel -> def r = roots.find { rel.startsWith(it) }; staged.resolve(rel.substring(r.length())) }
def wanted = chosen.collect { targetOf(it) } as Set
if (Files.isDirectory(staged)) Files.walk(staged).withCloseable { s ->
    s.filter { Files.isRegularFile(it) && !wanted.contains(it) }.toList().each { Files.delete(it) }
}
chosen.each { rel ->
    def src = base.resolve(rel); def dst = targetOf(rel)
    if (!Files.exists(dst) || Files.getLastModifiedTime(dst) != Files.getLastModifiedTime(src) || Files.size(dst) != Files.size(src)) {
        Files.createDirectories(dst.parent)
        Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
Files.createDirectories(staged)
log.info("Staged ${chosen.size()} source files")
